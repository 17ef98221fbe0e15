/*
 * Binds the views of the call_active_call_dialpad_view layout to typed final fields: inflate
 * builds the view tree and hands its root to bind, which looks up every required child by resource
 * id and passes them to the private constructor. The root, a PercentRelativeLayout, is returned by
 * getRoot and also exposed as keypadNewAthena10. Because bind throws on the first child it cannot
 * find, a constructed binding never holds a null view.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

/**
 * One reference per required view, set once by the constructor; the fields are not refreshed if
 * the tree is changed after bind runs.
 */
public final class CallActiveCallDialpadViewBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final Button key0;

    @NonNull
    public final Button key1;

    @NonNull
    public final Button key2;

    @NonNull
    public final Button key3;

    @NonNull
    public final Button key4;

    @NonNull
    public final Button key5;

    @NonNull
    public final Button key6;

    @NonNull
    public final Button key7;

    @NonNull
    public final Button key8;

    @NonNull
    public final Button key9;

    @NonNull
    public final Button keyAsterisk;

    @NonNull
    public final Button keyBack;

    @NonNull
    public final Button keySharp;

    /**
     * Same object as rootView, since bind fills it by casting the root instead of searching its
     * children.
     */
    @NonNull
    public final PercentRelativeLayout keypadNewAthena10;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private CallActiveCallDialpadViewBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout fourthRow, @NonNull Button key0,
            @NonNull Button key1, @NonNull Button key2, @NonNull Button key3, @NonNull Button key4,
            @NonNull Button key5, @NonNull Button key6, @NonNull Button key7, @NonNull Button key8,
            @NonNull Button key9, @NonNull Button keyAsterisk, @NonNull Button keyBack,
            @NonNull Button keySharp, @NonNull PercentRelativeLayout keypadNewAthena10,
            @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.fourthRow = fourthRow;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyAsterisk = keyAsterisk;
        this.keyBack = keyBack;
        this.keySharp = keySharp;
        this.keypadNewAthena10 = keypadNewAthena10;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallActiveCallDialpadViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no layout params from one, and the caller must attach
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallActiveCallDialpadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because LayoutInflater.inflate returns the parent
        // rather than the inflated view when it attaches, and bind needs the inflated root;
        // passing parent still lets its layout params apply to the root.
        View root = inflater.inflate(R.layout.call_active_call_dialpad_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallActiveCallDialpadViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // failed lookup.
        int id;
        // Each step stores its id before the lookup and breaks out on null, so control reaches the
        // throw below with id naming the first missing view in constructor-parameter order.
        missingId: {
            id = R.id.first_row;
            // The generic lookup infers LinearLayout; a view with this id of another class fails
            // with ClassCastException rather than returning null.
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.fourth_row;
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }
            id = R.id.key_0;
            Button key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                break missingId;
            }
            id = R.id.key_1;
            Button key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }
            id = R.id.key_2;
            Button key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }
            id = R.id.key_3;
            Button key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }
            id = R.id.key_4;
            Button key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }
            id = R.id.key_5;
            Button key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }
            id = R.id.key_6;
            Button key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }
            id = R.id.key_7;
            Button key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }
            id = R.id.key_8;
            Button key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }
            id = R.id.key_9;
            Button key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }
            id = R.id.key_asterisk;
            Button keyAsterisk = ViewBindings.findChildViewById(rootView, id);
            if (keyAsterisk == null) {
                break missingId;
            }
            id = R.id.key_back;
            Button keyBack = ViewBindings.findChildViewById(rootView, id);
            if (keyBack == null) {
                break missingId;
            }
            id = R.id.key_sharp;
            Button keySharp = ViewBindings.findChildViewById(rootView, id);
            if (keySharp == null) {
                break missingId;
            }
            // Cast instead of looked up, so the root can never be reported missing; a root that is
            // not a PercentRelativeLayout throws ClassCastException here.
            PercentRelativeLayout keypadNewAthena10 = (PercentRelativeLayout) rootView;
            id = R.id.second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.third_row;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the same cast root fills both
            // rootView and keypadNewAthena10.
            return new CallActiveCallDialpadViewBinding((PercentRelativeLayout) rootView, firstRow,
                    fourthRow, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9,
                    keyAsterisk, keyBack, keySharp, keypadNewAthena10, secondRow, thirdRow);
        }
        // getResourceName gives a package:type/entry name, so if first_row is absent the message
        // ends with <package>:id/first_row.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so an uncaught failure surfaces at
        // inflation instead of leaving a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
