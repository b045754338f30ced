/*
 * Keeps the view passed in and exposes it via getView; providePresenter builds a
 * TagReportPresenter from whichever view and GrabworkRepository it receives.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.grabwork.tagReport.TagReportContract;
import com.zalnonia.passenger.grabwork.tagReport.TagReportPresenter;

public class TagReportModule {

    private TagReportContract.IView view;

    public TagReportModule(TagReportContract.IView view) {
        this.view = view;
    }

    public TagReportContract.IView getView() {
        return view;
    }

    /**
     * Uses the view parameter, not the stored field.
     */
    public TagReportContract.IPresenter providePresenter(TagReportContract.IView view,
                                                         GrabworkRepository grabworkRepository) {
        return new TagReportPresenter(view, grabworkRepository);
    }
}
