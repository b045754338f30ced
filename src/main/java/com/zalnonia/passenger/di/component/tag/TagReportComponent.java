/*
 * Declares one inject method through which a TagReportActivity receives its dependencies.
 */
package com.zalnonia.passenger.di.component.tag;

import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity;

public interface TagReportComponent {
    void inject(TagReportActivity tagReportActivity);
}
