/*
 * Wraps three private SharedPreferences files: one holds the chosen category, one holds login
 * details and the skip flag, and one holds settings. Every setter commits right away. Every getter
 * returns a fixed default when its key is missing. logout empties all three files.
 */
package com.syrolor.veteransindia.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrolor.veteransindia.Models.User;

public class SessionManager {

    private static String TAG = "SessionManager";

    // Shared Preferences
    SharedPreferences pref, LoginPref,SettingPref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor,LoginPrefEditor,SettingEditor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences data categorys (keys)
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_LOGIN_INFO = "login info";
    private static final String KEY_SETTING_INFO = "setting";

    // Sharedpref file name
    private static final String PREF_NAME = "prefs";

    // Constructor
    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        LoginPref = _context.getSharedPreferences(KEY_LOGIN_INFO, PRIVATE_MODE);
        SettingPref = _context.getSharedPreferences(KEY_SETTING_INFO, PRIVATE_MODE);
        // Each editor is created once here and reused for every write to its file.
        editor = pref.edit();
        LoginPrefEditor = LoginPref.edit();
        SettingEditor = SettingPref.edit();
    }

    public void setCategory(String category){
        editor.putString(KEY_CATEGORY, category);
        // commit writes to storage synchronously on the calling thread, so the value is saved
        // before this method returns.
        editor.commit();
    }

    public void setLoginInfo(User user){
        LoginPrefEditor.putString("Name", user.getFullName());
        LoginPrefEditor.putString("Email", user.getEmail());
        LoginPrefEditor.putString("Password",user.getPassword());
        LoginPrefEditor.putString("Phone",user.getPhone());
        LoginPrefEditor.putString("Status",user.getStatus());
        LoginPrefEditor.commit();
    }

    public User getLoginInfo(){
        // Missing keys default to empty strings, so this never returns null. Before any login it
        // returns a User whose fields are all empty.
        return new User(LoginPref.getString("Name",""),LoginPref.getString("Email",""),
                LoginPref.getString("Password",""),LoginPref.getString("Phone",""),
                LoginPref.getString("Status",""));
    }

    public String getCategory(){
        return pref.getString(KEY_CATEGORY, Constants.Category.CATEGORY_ALL_NEWS);
    }

    public void setNotification(boolean isOn){
        SettingEditor.putBoolean("Notification", isOn);
        SettingEditor.commit();
    }

    public boolean getNotification(){
       // With no stored value, notifications count as on.
       return SettingPref.getBoolean("Notification", true);
    }

    public void logout(){
        // After logout, the category falls back to All News, the skip flag falls back to false,
        // and notifications fall back to on.
        editor.clear();
        editor.commit();
        LoginPrefEditor.clear();
        LoginPrefEditor.commit();
        SettingEditor.clear();
        SettingEditor.commit();
    }

    public void setSkip(boolean disable){
        LoginPrefEditor.putBoolean("skip", disable);
        LoginPrefEditor.commit();

    }

    public boolean getSkip(){
        // Stays false until setSkip(true) has been called, and becomes false again after logout.
        return LoginPref.getBoolean("skip", false);

    }
}
