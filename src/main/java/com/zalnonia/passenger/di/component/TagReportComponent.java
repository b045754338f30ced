/*
 * Declares the single method through which an implementation injects a TagReportActivity's
 * dependencies.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.grabbiz.tagReport.TagReportActivity;

public interface TagReportComponent {
    void inject(TagReportActivity tagReportActivity);
}
