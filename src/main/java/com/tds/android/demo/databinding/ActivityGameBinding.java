/*
 * Binds the views of the activity_game layout to typed fields so callers get them without repeated
 * id lookups. Control flows from either inflate overload, which builds the view tree from the
 * layout resource, into bind, which finds each required child by id and passes all of them to the
 * private constructor. The result holds the root ConstraintLayout, the score and title views, the
 * two buttons, and sixteen TextViews named id00 to id33. No state is shared between instances, and
 * each binding only refers to the views of the tree it was built from.
 */
package com.tds.android.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tds.android.demo.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to one inflated
 * tree; a second inflate gives a separate binding with separate views.
 */
public final class ActivityGameBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts its argument to that type; the layout's root
     * element must therefore be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView bestScore;

    public final ImageView bestScoreIcon;

    public final ConstraintLayout bestScoreLayout;

    public final TextView bestScoreTitle;

    public final FrameLayout frameLayout;

    public final LinearLayout gameView;

    public final TextView id00;

    public final TextView id01;

    public final TextView id02;

    public final TextView id03;

    public final TextView id10;

    public final TextView id11;

    public final TextView id12;

    public final TextView id13;

    public final TextView id20;

    public final TextView id21;

    public final TextView id22;

    public final TextView id23;

    public final TextView id30;

    public final TextView id31;

    public final TextView id32;

    public final TextView id33;

    public final TextView nowScore;

    public final ImageView nowScoreIcon;

    public final ConstraintLayout nowScoreLayout;

    public final TextView nowScoreTitle;

    public final Button reset;

    public final Button zymBtn;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup has returned a non-null view. Callers can therefore use any field without a null
     * check.
     */
    private ActivityGameBinding(ConstraintLayout rootView, TextView bestScore, ImageView bestScoreIcon,
            ConstraintLayout bestScoreLayout, TextView bestScoreTitle, FrameLayout frameLayout,
            LinearLayout gameView, TextView id00, TextView id01, TextView id02, TextView id03, TextView id10,
            TextView id11, TextView id12, TextView id13, TextView id20, TextView id21, TextView id22, TextView id23,
            TextView id30, TextView id31, TextView id32, TextView id33, TextView nowScore, ImageView nowScoreIcon,
            ConstraintLayout nowScoreLayout, TextView nowScoreTitle, Button reset, Button zymBtn) {
        this.rootView = rootView;
        this.bestScore = bestScore;
        this.bestScoreIcon = bestScoreIcon;
        this.bestScoreLayout = bestScoreLayout;
        this.bestScoreTitle = bestScoreTitle;
        this.frameLayout = frameLayout;
        this.gameView = gameView;
        this.id00 = id00;
        this.id01 = id01;
        this.id02 = id02;
        this.id03 = id03;
        this.id10 = id10;
        this.id11 = id11;
        this.id12 = id12;
        this.id13 = id13;
        this.id20 = id20;
        this.id21 = id21;
        this.id22 = id22;
        this.id23 = id23;
        this.id30 = id30;
        this.id31 = id31;
        this.id32 = id32;
        this.id33 = id33;
        this.nowScore = nowScore;
        this.nowScoreIcon = nowScoreIcon;
        this.nowScoreLayout = nowScoreLayout;
        this.nowScoreTitle = nowScoreTitle;
        this.reset = reset;
        this.zymBtn = zymBtn;
    }

    /**
     * Returns the root that bind received. A caller typically passes this to setContentView or
     * adds it to a container.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is attached to nothing and the caller
     * must place it in a view hierarchy.
     */
    public static ActivityGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater returns the parent instead of the layout root, and bind would then
        // search and cast the wrong view. The parent is still passed so the root gets layout
        // params from it.
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand. If attachToParent is true while parent is null, this
            // line throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required views in a fixed order and stops at the first one that is absent. The
     * local id always holds the id of the most recent lookup, so after a break it names the view
     * that was missing.
     */
    public static ActivityGameBinding bind(View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit. Breaking out skips the return at
        // the end of the block and lands on the error path below it.
        missingId: {
            id = R.id.best_score;
            // findChildViewById searches the descendants of rootView. Its generic result is cast
            // to the declared type at this assignment, so a view with this id but of another class
            // throws ClassCastException here instead of returning null.
            TextView bestScore = ViewBindings.findChildViewById(rootView, id);
            if (bestScore == null) {
                break missingId;
            }

            id = R.id.best_score_icon;
            ImageView bestScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (bestScoreIcon == null) {
                break missingId;
            }

            id = R.id.best_score_layout;
            ConstraintLayout bestScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (bestScoreLayout == null) {
                break missingId;
            }

            id = R.id.best_score_title;
            TextView bestScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (bestScoreTitle == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.game_view;
            LinearLayout gameView = ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) {
                break missingId;
            }

            // The sixteen id_00 to id_33 TextViews are all required. Removing any one of them from
            // the layout makes every bind call fail.
            id = R.id.id_00;
            TextView id00 = ViewBindings.findChildViewById(rootView, id);
            if (id00 == null) {
                break missingId;
            }

            id = R.id.id_01;
            TextView id01 = ViewBindings.findChildViewById(rootView, id);
            if (id01 == null) {
                break missingId;
            }

            id = R.id.id_02;
            TextView id02 = ViewBindings.findChildViewById(rootView, id);
            if (id02 == null) {
                break missingId;
            }

            id = R.id.id_03;
            TextView id03 = ViewBindings.findChildViewById(rootView, id);
            if (id03 == null) {
                break missingId;
            }

            id = R.id.id_10;
            TextView id10 = ViewBindings.findChildViewById(rootView, id);
            if (id10 == null) {
                break missingId;
            }

            id = R.id.id_11;
            TextView id11 = ViewBindings.findChildViewById(rootView, id);
            if (id11 == null) {
                break missingId;
            }

            id = R.id.id_12;
            TextView id12 = ViewBindings.findChildViewById(rootView, id);
            if (id12 == null) {
                break missingId;
            }

            id = R.id.id_13;
            TextView id13 = ViewBindings.findChildViewById(rootView, id);
            if (id13 == null) {
                break missingId;
            }

            id = R.id.id_20;
            TextView id20 = ViewBindings.findChildViewById(rootView, id);
            if (id20 == null) {
                break missingId;
            }

            id = R.id.id_21;
            TextView id21 = ViewBindings.findChildViewById(rootView, id);
            if (id21 == null) {
                break missingId;
            }

            id = R.id.id_22;
            TextView id22 = ViewBindings.findChildViewById(rootView, id);
            if (id22 == null) {
                break missingId;
            }

            id = R.id.id_23;
            TextView id23 = ViewBindings.findChildViewById(rootView, id);
            if (id23 == null) {
                break missingId;
            }

            id = R.id.id_30;
            TextView id30 = ViewBindings.findChildViewById(rootView, id);
            if (id30 == null) {
                break missingId;
            }

            id = R.id.id_31;
            TextView id31 = ViewBindings.findChildViewById(rootView, id);
            if (id31 == null) {
                break missingId;
            }

            id = R.id.id_32;
            TextView id32 = ViewBindings.findChildViewById(rootView, id);
            if (id32 == null) {
                break missingId;
            }

            id = R.id.id_33;
            TextView id33 = ViewBindings.findChildViewById(rootView, id);
            if (id33 == null) {
                break missingId;
            }

            id = R.id.now_score;
            TextView nowScore = ViewBindings.findChildViewById(rootView, id);
            if (nowScore == null) {
                break missingId;
            }

            id = R.id.now_score_icon;
            ImageView nowScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (nowScoreIcon == null) {
                break missingId;
            }

            id = R.id.now_score_layout;
            ConstraintLayout nowScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (nowScoreLayout == null) {
                break missingId;
            }

            id = R.id.now_score_title;
            TextView nowScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (nowScoreTitle == null) {
                break missingId;
            }

            id = R.id.reset;
            Button reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            // This is the last required view. Any view added to the layout as required needs its
            // own lookup and null check inside the block before the return.
            id = R.id.zym_btn;
            Button zymBtn = ViewBindings.findChildViewById(rootView, id);
            if (zymBtn == null) {
                break missingId;
            }

            // This line is reached only if no lookup broke out of the block. The cast to
            // ConstraintLayout needs rootView itself to be of that type, which a hand-built view
            // passed straight to bind may not be.
            return new ActivityGameBinding((ConstraintLayout) rootView, bestScore, bestScoreIcon,
                    bestScoreLayout, bestScoreTitle, frameLayout, gameView, id00, id01, id02,
                    id03, id10, id11, id12, id13, id20, id21, id22,
                    id23, id30, id31, id32, id33, nowScore, nowScoreIcon,
                    nowScoreLayout, nowScoreTitle, reset, zymBtn);
        }
        // Turns the int id into its full resource name for the message. For example, if zym_btn is
        // absent, id still holds R.id.zym_btn, and the message names that entry instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so a mismatch
        // between the layout and this class fails at bind time instead of at some later use of a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
