/*
 * Decides from the current SDK access token whether a fresh Facebook login is required, and maps
 * the app's branding to a lowercase name string.
 */
package com.zalnonia.passenger.hitch.utils;

import com.facebook.AccessToken;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.Set;

public class HitchFaceBookUtils
{
    private static final String TAG = HitchFaceBookUtils.class.getSimpleName();

    public static boolean isFacebookLoginNeeded()
    {
        Logger.debug(TAG, "isNeedLoginWithFaceBook");

        //Check if is login with facebook and granted all necessary permissions
        boolean isNeedLogin = true;
        AccessToken currAccessToken = AccessToken.getCurrentAccessToken();
        // Login is needed unless the token exists, has not expired and carries all three
        // permissions; lacking any single one, such as user_friends, forces a new login.
        if (currAccessToken != null && !currAccessToken.isExpired()) //token exists and has not expired
        {
            Set<String> grantedPermissions = currAccessToken.getPermissions();
            Logger.debug(TAG, "granted permissions:" + grantedPermissions);

            if (grantedPermissions != null && grantedPermissions.contains("public_profile")
                    && grantedPermissions.contains("email")
                    && grantedPermissions.contains("user_friends"))
            {
                isNeedLogin = false;
            }
        }
        return isNeedLogin;
    }

    /**
     * Any branding other than the two checked returns null.
     */
    public static String getBrandingName(){
        if (BrandingUtils.getBranding() == BrandingUtils.BrandingEnum.SOLRAZO){
            return "grab";
        }else if (BrandingUtils.getBranding() == BrandingUtils.BrandingEnum.ZALNONIA){
            return "zalnonia";
        }
        return null;
    }

}
