/*
 * Wraps the Facebook SDK login for a host that is either a tracked activity or a support fragment,
 * and reports outcomes through HitchFaceBookConnectCallback. login() reports ready at once when
 * HitchFaceBookUtils says no login is needed. Otherwise it registers this object on the shared
 * LoginManager through a lazily created CallbackManager and starts a read-permission login. The
 * host must forward its onActivityResult here so that the CallbackManager can route the result to
 * onSuccess, onCancel or onError. fetchUserInfo() then sends an async Graph "me" request with the
 * current access token and hands the id, gender and picture URL to the callback, or reports a
 * failure.
 */
package com.zalnonia.passenger.hitch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.hitch.utils.HitchErrorUtils;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HitchFaceBookConnectManager implements FacebookCallback<LoginResult>
{
    private static final String logTag = HitchFaceBookConnectManager.class.getSimpleName();
    private static final List<String> readPermissions = Arrays.asList("public_profile", "email", "user_friends");
    /**
     * Stays null until the first login() that needs the SDK and is reused after that; while it is
     * null, onActivityResult forwards nothing.
     */
    private CallbackManager callbackManager;
    private HitchFaceBookConnectCallback callback;
    /**
     * Only one of activity and fragment is set, depending on the constructor used; login() uses
     * the activity when it is non-null and otherwise the fragment.
     */
    private ATrackedActivity activity;
    private Fragment fragment;

    public interface HitchFaceBookConnectCallback
    {
        /**
         * Called in two cases: when an existing login is still valid, and after an SDK login
         * succeeds.
         */
        public void onFacebookLoginReady();
        public void onUserInfoReceived(String facebookId, String gender, String imageUrl);
        /**
         * Called for an SDK login error and also for a failed Graph user-info request.
         */
        public void onFacebookFailed();
        public void onFacebookCancelled();
    }

    public HitchFaceBookConnectManager(ATrackedActivity activity, HitchFaceBookConnectCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    public HitchFaceBookConnectManager(Fragment fragment, HitchFaceBookConnectCallback callback)
    {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void login()
    {
        if (!HitchFaceBookUtils.isFacebookLoginNeeded())
        {
            Logger.debug(logTag, "exist valid facebook login and continue with facebook");
            if (callback != null)
            {
                callback.onFacebookLoginReady();
            }
        }
        else
        {
            Logger.debug(logTag, "need to login with facebook");
            if (callbackManager == null)
            {
                callbackManager = CallbackManager.Factory.create();
            }
            // Registering before starting the login makes sure the result that callbackManager
            // receives in onActivityResult reaches this object's onSuccess, onCancel or onError.
            LoginManager.getInstance().registerCallback(callbackManager, HitchFaceBookConnectManager.this);
            if (activity != null)
            {
                LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);
            }
            else
            {
                LoginManager.getInstance().logInWithReadPermissions(fragment, readPermissions);
            }
        }
    }

    /**
     * Uses whatever token AccessToken.getCurrentAccessToken() holds at call time, so it depends on
     * a login having completed; the result arrives later on the Graph callback.
     */
    public void fetchUserInfo()
    {
        Logger.debug(logTag, "getFaceBookUserInfo");
        GraphRequest.GraphJSONObjectCallback jsonObjectCallback = new GraphRequest.GraphJSONObjectCallback()
        {
            @Override
            public void onCompleted(final JSONObject jsonObject, final GraphResponse graphResponse)
            {
                final FacebookRequestError error = graphResponse.getError();
                // A response counts as a success only when a JSON body arrived and there is no
                // request error; anything else takes the failure branch.
                if (jsonObject != null && error == null)
                {
                    Logger.debug(logTag, jsonObject.toString());
                    // optString returns an empty string instead of null when a key is missing, so
                    // the id and gender passed on may be "".
                    String facebookId = jsonObject.optString("id");
                    String gender = jsonObject.optString("gender");
                    String url = null;
                    // Reads picture.data.is_silhouette and picture.data.url. The url stays null
                    // when picture is absent, when is_silhouette is true, or when getBoolean or
                    // getString throws because a key is missing, for example
                    // {"picture":{"data":{"is_silhouette":true}}} gives a null url.
                    JSONObject obj = jsonObject.optJSONObject("picture");
                    if (obj != null)
                    {
                        try
                        {
                            obj = obj.getJSONObject("data");
                            if (obj != null)
                            {
                                boolean isSilhouette = obj.getBoolean("is_silhouette");
                                url = isSilhouette ? null : obj.getString("url");
                            }
                        }
                        catch (JSONException e)
                        {
                            Logger.logException(e);
                        }
                    }
                    // Reports success even when url is null, so receivers must accept a missing
                    // picture.
                    callback.onUserInfoReceived(facebookId, gender, url);
                }
                else
                {
                    String message = "";
                    if (error != null)
                    {
                        message = "Get nothing from facebook." + error.toString();
                    }
                    else
                    {
                        message = "Get nothing from facebook.";
                    }
                    HitchErrorUtils.reportError(logTag, message);
                    callback.onFacebookFailed();
                }
            }
        };
        GraphRequest graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), jsonObjectCallback);
        Bundle bundle = graphRequest.getParameters();
        // The picture.type(large) field asks for the large picture variant. Only id, gender and
        // picture are read back from the reply.
        bundle.putString("fields", "id,name,email,gender,age_range,picture.type(large)");
        graphRequest.setParameters(bundle);
        graphRequest.executeAsync();
    }

    public void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        Logger.debug(logTag, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // A result that arrives before any login() has created the manager is logged and otherwise
        // ignored.
        if (callbackManager != null)
        {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult)
    {
        // After the log, this takes the same ready path as the case where a valid login already
        // exists.
        Logger.debug(logTag, "onSuccess accessToken expired at:" + loginResult.getAccessToken().getExpires());
        if (callback != null)
        {
            callback.onFacebookLoginReady();
        }
    }

    @Override
    public void onCancel()
    {
        // A cancellation is sent to the error reporter as well as to the callback.
        HitchErrorUtils.reportError(logTag, "onCancel is called.");
        if (callback != null)
        {
            callback.onFacebookCancelled();
        }
    }

    @Override
    public void onError(FacebookException e)
    {
        String message = "";
        if (e != null)
        {
            message = "onError is called." + e.getMessage();
        }
        else
        {
            message = "onError is called.";
        }
        HitchErrorUtils.reportError(logTag, message);
        if (callback != null)
        {
            callback.onFacebookFailed();
        }
    }
}
