package com.tapsdk.tapad;

/** Stand-in for TapAd's (TapTap's ad SDK) user action record. */
public class UserAction {
    int actionType, amount, winStatus;
    long actionTime;

    public static class Builder {
        private final UserAction action = new UserAction();

        public Builder withActionType(int actionType) { action.actionType = actionType; return this; }

        public Builder withActionTime(long actionTime) { action.actionTime = actionTime; return this; }

        public Builder withAmount(int amount) { action.amount = amount; return this; }

        public Builder withWinStatus(int winStatus) { action.winStatus = winStatus; return this; }

        public UserAction build() {
            return action;
        }
    }

    @Override
    public String toString() {
        return "type " + actionType + " at " + actionTime + " amount " + amount + " win " + winStatus;
    }
}
