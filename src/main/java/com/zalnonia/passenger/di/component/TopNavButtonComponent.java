/*
 * Its only method takes a TopNavButtonCustomView; the nested Builder declares no setters, so
 * build() is the only call.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.topNav.TopNavButtonCustomView;

public interface TopNavButtonComponent {
    void injectTopNavButtonCustomView(TopNavButtonCustomView topNavButtonCustomView);

    interface Builder extends SubComponentBuilder<TopNavButtonComponent> {

    }
}
