/*
 * Presenter contract: receives its view, then is started and stopped.
 */
package com.zalnonia.passenger.mvp;

public interface IBasePresenter<V extends IBaseView> {
		void attachView(V view);

		void start();

		void stop();
}
