/*
 * Wraps the main layout, whose root is a single ImageView, as a view binding: inflate builds that
 * view with no parent and getRoot hands it back.
 */
package com.teldalio.ustvnow360.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.teldalio.ustvnow360.R;

public final class ActivityMainBinding implements ViewBinding {

    private final ImageView rootView;

    private ActivityMainBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A layout root of any other type makes this cast throw.
        return new ActivityMainBinding((ImageView) inflater.inflate(R.layout.activity_main, null, false));
    }
}
