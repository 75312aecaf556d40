package com.tapsdk.tapad;

/** Stand-in for TapAd's (TapTap's ad SDK) custom user profile; the values are only kept. */
public class CustomUser {
    final int[] values = new int[8];

    public static class Builder {
        private final CustomUser user = new CustomUser();

        private Builder set(int index, int value) {
            user.values[index] = value;
            return this;
        }

        public Builder withRealAge(int value) { return set(0, value); }

        public Builder withRealSex(int value) { return set(1, value); }

        public Builder withAvatarSex(int value) { return set(2, value); }

        public Builder withAvatarLevel(int value) { return set(3, value); }

        public Builder withNewUserStatus(int value) { return set(4, value); }

        public Builder withPayedUserStatus(int value) { return set(5, value); }

        public Builder withBeginMissionFinished(int value) { return set(6, value); }

        public Builder withAvatarPayedToolCnt(int value) { return set(7, value); }

        public CustomUser build() {
            return user;
        }
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(values);
    }
}
