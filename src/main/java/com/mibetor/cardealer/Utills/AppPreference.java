/*
 * Wraps two private SharedPreferences files behind typed getters and setters. The "service" file
 * holds session data such as the user JSON, email, language settings, compare list, notification
 * flag and login flag. The "services" file holds the theme colours, device token, first-launch
 * flag and RTL flag. Every setter commits through its file's editor, every string getter defaults
 * to "" and every boolean getter defaults to false. ClearSharedpreference wipes only the "service"
 * file, so values in "services" survive it.
 */
package com.mibetor.cardealer.Utills;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mibetor.cardealer.Models.User;

public class AppPreference {
	/**
	 * mSharedPreferences and mEditor belong to the "service" file, while mSharedPreference and
	 * mEditors belong to "services". Mixing these up reads or writes the wrong file, which changes
	 * whether a value survives ClearSharedpreference.
	 */
	private SharedPreferences mSharedPreferences,mSharedPreference;
	private SharedPreferences.Editor mEditor,mEditors;
	/**
	 * These strings are the stored key names. Renaming one leaves values saved under the old key
	 * unreadable.
	 */
	private final String UserID="UserID";
	private final String userEmail="emailadd";

	private final String device_type="Device_type";

	private final String DefaultLanguage="defaultlanguage";

	private final String ColorPrimary="colorPrimary";
	private final String ColorPrimaryDark="colorPrimaryDark";
	private final String ColorAccent="colorAccent";
	private final String DefaultImage="defaultImage";
	private final String UserData="userData";
	private final String AddtoCompare="AddtoCompare";
	private final String notification="notification";
    private Context mContext;
    private final String wpmlDefaultLanguage="wpml_default_language";
    private final String wpmlLanguageUrlFormat="wpml_language_url_format";
    private final String BlogDescription="blog_description";
    private final String deviceToken="device_token";
    /**
     * These are the names of the two preference files. Changing one makes the app open a
     * different, empty file.
     */
    private static final String PREFERENCE_NAME="service";
    private static final String PREFERENCE_NAMEs="services";
    private static final String IS_USER_LOGIN_FIRST="is_user_login_first";
    private static final String IS_lAUNCH_FIRST="is_launch_first";
    private static final String setRTL="is_RTL";
    /**
     * The same Context.MODE_PRIVATE as the first file, so both files are opened in the same mode.
     */
    private int PRIVATE_MODE=Context.MODE_PRIVATE;
	
	public AppPreference(Context context) {
        this.mContext=context;
		mSharedPreferences=context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// The editors are created once here and reused by every setter; each setter commits right
		// after its put.
		mEditor=mSharedPreferences.edit();

        // Second preference file: theme colours, first launch and RTL flags; not wiped by ClearSharedpreference
        mSharedPreference=mContext.getSharedPreferences(PREFERENCE_NAMEs,PRIVATE_MODE);
        mEditors=mSharedPreference.edit();

	}
	
	public void setUserID(String sUserID)
	{
		// This key is separate from the user JSON; getUserId parses the user JSON and does not
		// read "UserID".
		mEditor.putString(UserID, sUserID).commit();
	}
	
	public String getDefaultImage() {
		return mSharedPreferences.getString(DefaultImage, "");
	}
	public void setDefaultImage(String DefaultImage) {
		mEditor.putString(this.DefaultImage, DefaultImage).commit();
	}
	
	public String getUserEmail() {
		return mSharedPreferences.getString(userEmail, "");
	}

	
	public void setUserEmail(String Email) {
		mEditor.putString(userEmail, Email).commit();
	}
	
	
	public String getDefaultLanguage() {
		return mSharedPreferences.getString(DefaultLanguage, "");
	}

	public void setDefaultLanguage(String defaultLanguage) {
		mEditor.putString(DefaultLanguage, defaultLanguage).commit();
	}

	public String getColorPrimary() {
		return mSharedPreference.getString(ColorPrimary, "");
	}

	public void setColorPrimary(String colorPrimary) {
		mEditors.putString(ColorPrimary, colorPrimary).commit();
	}

    public String getColorPrimaryDark() {
        return mSharedPreference.getString(ColorPrimaryDark, "");
    }

    public void setColorPrimaryDark(String colorPrimaryDark) {
        mEditors.putString(ColorPrimaryDark, colorPrimaryDark).commit();
    }

    public String getColorAccent() {
        return mSharedPreference.getString(ColorAccent, "");
    }

    public void setColorAccent(String colorAccent) {
        mEditors.putString(ColorAccent, colorAccent).commit();
    }
	
	public String getUserData() {
		return mSharedPreferences.getString(UserData,"");
	}
	
	public void setUserData(String userData) {
		mEditor.putString(UserData, userData).commit();
	}
	/**
	 * Parses the stored user JSON into a User with Gson and returns its id, or "" when parsing
	 * yields no object. Stored text that is not valid JSON makes fromJson throw.
	 */
	public String getUserId()
	{
		User user = new Gson().fromJson(mSharedPreferences.getString(UserData,""), User.class);
		if (user !=null)
		return user.getId();
		else
			return "";
	}
	
	public String getAddtoCompare() {
		return mSharedPreferences.getString(AddtoCompare, "");
	}

	public void setAddtoCompare(String addtocompare) 
	{
		// Stores the given compare string unchanged; any joining or splitting of multiple entries
		// is left to the callers.
		mEditor.putString(AddtoCompare, addtocompare).commit();
	}
    public String getWpmlLanguageUrlFormat() {
        return mSharedPreferences.getString(wpmlLanguageUrlFormat, "");
    }

    public void setWpmlLanguageUrlFormat(String wpmlLanguageUrl) {
        mEditor.putString(wpmlLanguageUrlFormat, wpmlLanguageUrl).commit();
    }

    public String getBlogDescription() {
        return mSharedPreferences.getString(BlogDescription, "");
    }

    public void seBlogDescription(String blogDescription)
    {
        mEditor.putString(BlogDescription, blogDescription).commit();
    }

    public String getWpmlDefaultLanguage() {
        return mSharedPreferences.getString(wpmlDefaultLanguage, "");
    }

    public void setWpmlDefaultLanguage(String wpmlDefaultLang) {
        mEditor.putString(wpmlDefaultLanguage, wpmlDefaultLang).commit();
    }
	/**
	 * Returns false until setNotification has been called, so "never set" and "turned off" look
	 * the same.
	 */
	public boolean isNotification() {
		return mSharedPreferences.getBoolean(notification,false);
	}

	public void setNotification(boolean notify) {
		mEditor.putBoolean(notification, notify).commit();
	}

    /** In the second file, so the token outlives the process and a logout. */
    public String getDeviceToken() {
        return mSharedPreference.getString(deviceToken, "");
    }

    public void setDeviceToken(String token) {
        mEditors.putString(deviceToken, token).commit();
    }

    public String getDeviceType() {
        return mSharedPreferences.getString(device_type,"");
    }

    public void setDeviceType(String Device_type) {
        mEditor.putString(device_type, Device_type).commit();

    }

    /**
     * Despite the key's "first" suffix, this is the logged-in flag. It lives in the cleared file,
     * so ClearSharedpreference resets it to false.
     */
    public boolean isUserLogin() {
        return mSharedPreferences.getBoolean(IS_USER_LOGIN_FIRST,false);
    }
    public void setUserLogin(boolean useLogin) {
        mEditor.putBoolean(IS_USER_LOGIN_FIRST, useLogin).commit();
    }

    /**
     * This flag lives in the "services" file and so survives ClearSharedpreference. It defaults to
     * false when it has never been written.
     */
    public boolean isLaunchFirst() {
        return mSharedPreference.getBoolean(IS_lAUNCH_FIRST,false);
    }
    public void setLaunchFirst(boolean launchFirst) {
        mEditors.putBoolean(IS_lAUNCH_FIRST, launchFirst).commit();
    }

    /**
     * The RTL flag is also kept in "services", so the layout direction survives a logout.
     */
    public boolean isRTL() {
        return mSharedPreference.getBoolean(setRTL,false);
    }
    public void setRTL(boolean rtl) {
        mEditors.putBoolean(setRTL, rtl).commit();
    }

	/**
	 * clear() followed by commit() removes every key in the "service" file. Theme colours, device
	 * token, first-launch flag and RTL flag in "services" stay.
	 */
	public  void ClearSharedpreference()
	{
		mEditor.clear();
		mEditor.commit();
   	}

}
