/*
 * Keeps a static reference to the application, set in onCreate, and creates the default
 * SharedPreferences on first request.
 */
package com.draderex.dairycalculator;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyApplication
  extends Application
{
  private static MyApplication instance;
  private static SharedPreferences preferences;
  
  public static synchronized MyApplication getInstance()
  {
    // Returns null until onCreate has run.
    return instance;
  }
  
  public SharedPreferences getPreferences()
  {
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
    return preferences;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
  }
}
