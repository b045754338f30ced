/*
 * Base fragment that lets the user pick a photo from the camera or the gallery, shrinks it, saves
 * it to a file and passes the file path to the subclass. `showPhotoDialog` offers the two choices.
 * A click launches the chosen app. `onActivityResult` starts a worker thread that decodes and
 * saves the image. The worker then posts the path to a handler on the fragment's thread, which
 * calls `onPhotoSelected`. The click listener, the worker task and the handler each hold the
 * fragment only through a `WeakReference` and check `isSafe()` before touching it. `photoUri` is
 * written by the camera click and read by the worker, and it is saved in instance state so a
 * recreated fragment can still find the captured image.
 */
package com.zalnonia.passenger.hitch.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.R;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;

import java.lang.ref.WeakReference;

public abstract class HitchSelectPhotoFragment extends ASafeFragment {
    private static final String TAG = HitchSelectPhotoFragment.class.getSimpleName();

    /**
     * Request codes passed to the camera or gallery launch; `DealPictureTask` uses them to choose
     * how the result is decoded.
     */
    private static final int REQ_IMAGE_SELECT = 10001;
    private static final int REQ_IMAGE_CAPTURE = 10002;
    private static final String STATE_FILE_URI = "state_file_uri";

    /**
     * Message codes the worker posts to `DealPictureHandler`; only the success message carries a
     * file path in `obj`.
     */
    private static final int MSG_WHAT_GET_PIC_SUCCEED = 10005;
    private static final int MSG_WHAT_GET_PIC_FAILED = 10006;
    /**
     * Upper bounds passed to the bitmap loading helpers for both sources.
     */
    private final int maxWidth = 800;
    private final int maxHeight = 800;

    private Dialog dialog;
    /**
     * Target that the camera writes into. It is read back after the capture result arrives, so it
     * must survive recreation.
     */
    private Uri photoUri;
    private OnClickListener clickListener;

    /**
     * The no-argument `Handler` binds to the looper of the thread that constructs the fragment, so
     * messages posted from the worker thread are handled there.
     */
    private DealPictureHandler handler = new DealPictureHandler(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key leaves `photoUri` null, as it would be if no capture had been started.
            photoUri = savedInstanceState.getString(STATE_FILE_URI) != null ? Uri.parse(savedInstanceState.getString(STATE_FILE_URI)) : null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is written only when a URI exists, which matches the null check on restore.
        if (photoUri != null) {
            outState.putString(STATE_FILE_URI, photoUri.toString());
        }
        super.onSaveInstanceState(outState);
    }

    protected void showPhotoDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.hitch_photo_dialog, null, false);
        View cameraButton = view.findViewById(R.id.camera_button);
        View galleryButton = view.findViewById(R.id.gallery_button);
        // One listener is created lazily and reused each time the dialog is shown.
        if(clickListener == null) {
            clickListener = new OnClickListener(this);
        }
        cameraButton.setOnClickListener(clickListener);
        galleryButton.setOnClickListener(clickListener);
        // The dialog is kept in a field so that a button click can dismiss it.
        dialog = createDialog(view);
        dialog.show();
    }

    public Dialog createDialog(View v) {
        // Full width, content height, centred; a touch outside cancels it without any result.
        Dialog dialog = new Dialog(getContext(), R.style.SolraZoDialog_Hitch_Summary);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
        dialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Called on the handler's thread with a non-empty saved file path; never called when loading
     * fails.
     */
    protected abstract void onPhotoSelected(String filePath);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancel, is ignored, so no message is sent and the
        // subclass is not notified.
        if (Activity.RESULT_OK == resultCode) {
            new Thread(new DealPictureTask(requestCode, data, this)).start();
        }
    }

    private static class OnClickListener implements View.OnClickListener {
        private final WeakReference<HitchSelectPhotoFragment> fragmentRef;

        public OnClickListener(HitchSelectPhotoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View v) {
            HitchSelectPhotoFragment fragment = fragmentRef.get();
            // Clicks that arrive after the fragment is collected or no longer safe are dropped.
            if(fragment == null || !fragment.isSafe()) {
                return;
            }
            if (fragment.dialog != null) {
                fragment.dialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.camera_button:
                    try {
                        // Creates an empty JPEG entry in external media and passes its URI to the
                        // camera as the output location. If no camera app exists, the error is
                        // only logged and `photoUri` keeps the inserted entry.
                        ContentValues cv = new ContentValues(1);
                        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        fragment.photoUri = fragment.getActivity().getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                        HitchPhotoUtil.startCameraCapture(fragment, REQ_IMAGE_CAPTURE, fragment.photoUri);
                    } catch (ActivityNotFoundException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                    break;
                case R.id.gallery_button:
                    // Ids other than the two buttons fall through without action.
                    HitchPhotoUtil.startImagePicker(fragment, REQ_IMAGE_SELECT);
                    break;
            }
        }
    }

    private static class DealPictureHandler extends Handler {
        private final WeakReference<HitchSelectPhotoFragment> fragmentRef;

        public DealPictureHandler(HitchSelectPhotoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HitchSelectPhotoFragment fragment = fragmentRef.get();

            // Results that arrive after the fragment is gone or unsafe are discarded, so the
            // subclass is never called then.
            if(fragment == null || !fragment.isSafe()) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_GET_PIC_SUCCEED:
                    // A success message without a path is silently ignored.
                    if (msg.obj != null) {
                        fragment.onPhotoSelected((String)msg.obj);
                    }
                    break;
                case MSG_WHAT_GET_PIC_FAILED:
                    Logger.debug(TAG, "load picture failed!");
                    break;
                default:
                    break;
            }
        }
    }

    private static class DealPictureTask implements Runnable {

        private int requestCode;
        private Intent data;
        private final WeakReference<HitchSelectPhotoFragment> fragmentRef;

        public DealPictureTask(int requestCode, Intent data, HitchSelectPhotoFragment fragment) {
            this.requestCode = requestCode;
            this.data = data;
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            HitchSelectPhotoFragment fragment = fragmentRef.get();
            if(fragment == null || !fragment.isSafe()) {
                return;
            }

            Bitmap temp = null;
            // Lowers this worker thread's priority so that decoding competes less with the UI.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            if (requestCode == REQ_IMAGE_SELECT) {
                // A gallery result with no intent is reported as a failure at once.
                if (data == null) {
                    fragment.handler.sendEmptyMessage(MSG_WHAT_GET_PIC_FAILED);
                    return;
                }
                Bitmap bp = HitchPhotoUtil.getBitmapFromResult(fragment.getActivity(), data, fragment.maxWidth,
                        fragment.maxHeight);
                if (bp != null) {
                    Logger.debug(TAG, "bitmap from gallery:" + bp.getByteCount());
                }
                temp = bp;
                // `temp` may be null here. Whatever the save helper returns, only a non-empty path
                // counts as success.
                String result = HitchPhotoUtil.saveBitmapToFile(temp);
                if (!TextUtils.isEmpty(result)) {
                    fragment.handler.sendMessage(fragment.handler.obtainMessage(MSG_WHAT_GET_PIC_SUCCEED, result));
                } else {
                    fragment.handler.sendEmptyMessage(MSG_WHAT_GET_PIC_FAILED);
                }
            }
            // This is a separate `if` rather than an `else`, but the two codes differ, so at most
            // one branch runs. Other request codes send no message.
            if (requestCode == REQ_IMAGE_CAPTURE) {
                try {
                    // This depends on `photoUri` set by the camera click or restored from saved
                    // state. Unlike the gallery branch, any `Exception` or `OutOfMemoryError` here
                    // is turned into a failure message.
                    Bitmap bp = HitchPhotoUtil.loadBitmap(fragment.getContext(), fragment.photoUri, fragment.maxWidth,
                            fragment.maxHeight);
                    if (bp != null) {
                        Logger.debug(TAG, "bitmap from camera:" + bp.getByteCount());
                    }
                    temp = bp;
                    String result = HitchPhotoUtil.saveBitmapToFile(temp);
                    if (!TextUtils.isEmpty(result)) {
                        fragment.handler.sendMessage(fragment.handler.obtainMessage(MSG_WHAT_GET_PIC_SUCCEED, result));
                    } else {
                        fragment.handler.sendEmptyMessage(MSG_WHAT_GET_PIC_FAILED);
                    }
                } catch (Exception | OutOfMemoryError oom) {
                    fragment.handler.sendEmptyMessage(MSG_WHAT_GET_PIC_FAILED);
                    Logger.debug(TAG, oom.getMessage());
                }
            }
        }
    }
}
