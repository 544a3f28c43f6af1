/*
 * Inflates chapter_main without a parent and returns its LinearLayout root together with the
 * rvMain list inside it. A screen calls inflate, passes getRoot() to setContentView, then fills
 * rvMain.
 */
package com.veltetro.answer.grade4.science.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.science.R;

/**
 * View binding for res/layout/chapter_main.xml, written by hand: no Gradle plugin generates
 * bindings in this build.
 */
public final class ChapterMainBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvMain;

    private ChapterMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rvMain = rootView.findViewById(R.id.rvMain);
    }

    public static ChapterMainBinding inflate(LayoutInflater inflater) {
        // The cast fails if the layout's root is not a LinearLayout. With a null parent, the
        // root's XML layout params apply only once it is attached.
        return new ChapterMainBinding((LinearLayout) inflater.inflate(R.layout.chapter_main, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
