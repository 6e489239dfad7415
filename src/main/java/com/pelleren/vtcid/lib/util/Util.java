/*
 * Static helpers shared by the payment screens: hiding the keyboard, device and network queries,
 * the library's private preferences, reading the app name and client key from an asset into VTCid,
 * price formatting, a character shift and dialog dismissal. The only state written is
 * VTCid.appName and VTCid.clientKey in loadCpInfo, so it must run before any code builds requests
 * from those fields.
 */
package com.pelleren.vtcid.lib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.theme.BrandColors;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;

public class Util
{
    public static int counter = 0;
    public static int activeFlag = 1 ;

    
    
   /**
    * Hides the soft keyboard for the focused view. If nothing has focus, getCurrentFocus returns
    * null and the resulting exception is caught and printed, so calling this with no keyboard
    * shown does no harm.
    */
   public static void hideKeyboard(Activity act)
   {
       try
       {
           InputMethodManager imm = (InputMethodManager)act.getSystemService(
               Activity.INPUT_METHOD_SERVICE);
           imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 
           InputMethodManager.HIDE_NOT_ALWAYS);
       }
       catch(Exception e)
       {
           e.printStackTrace();
       }
  }
   
   public static String getDeviceId(Context c) {

       final TelephonyManager                    tm     = (TelephonyManager) c
               .getSystemService(Context.TELEPHONY_SERVICE);
       return tm.getDeviceId();
   }
   
   
   
   /**
    * Unlike isConnected, this checks only the active network and also accepts a network that is
    * still connecting.
    */
   public static boolean isNetworkAvailable(Activity act) {
       ConnectivityManager cm = (ConnectivityManager) act
               .getSystemService(Context.CONNECTIVITY_SERVICE);
       NetworkInfo networkInfo = cm.getActiveNetworkInfo();
       // if no network is available networkInfo will be null, otherwise check
       // if we are connected
       if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
           return true;
       }
       return false;
   } 
   
   // true as soon as any known network is in the CONNECTED state
   public static boolean isConnected(Context context) {
       ConnectivityManager cm = (ConnectivityManager) context
               .getSystemService(Context.CONNECTIVITY_SERVICE);
       if (cm != null) {
           NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
           if (allNetworkInfo != null) {
               for (int i = 0; i < allNetworkInfo.length; i++) {
                   if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                       return true;
                   }
               }
           }
       }
       return false;
   }
   
   
   /**
    * Walks every interface and returns the host address of the first non-loopback address, which
    * may be IPv4 or IPv6 depending on enumeration order. It returns null when only loopback
    * addresses exist or the interfaces cannot be listed.
    */
   public static String getLocalIpAddress() {
       
       try {
           for (Enumeration<NetworkInterface> en = NetworkInterface
                   .getNetworkInterfaces(); en.hasMoreElements();) {
               NetworkInterface intf = en.nextElement();
               for (Enumeration<InetAddress> enumIpAddr = intf
                       .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                   InetAddress inetAddress = enumIpAddr.nextElement();
                   if (!inetAddress.isLoopbackAddress()) {
                       String ip = inetAddress.getHostAddress();
                       Log.i("UTIL", "***** IP="+ ip);
                       return ip;
                   }
               }
           }
       } catch (SocketException ex) {
           Log.e("UTIL", ex.toString());
       
       }
       return null;
   }
   
   public static SharedPreferences getPreferences(Context context) {
       return context.getSharedPreferences(BrandColors.libShareTag, Context.MODE_PRIVATE);
   }
   
   public static BigInteger toBigInteger(String obj) {
       return new BigInteger(obj);
   }
   
   /**
    * Reads the asset CPInfo.txt and stores the two '|'-separated fields of its first line in
    * VTCid.appName and VTCid.clientKey. A missing asset is logged and leaves both fields
    * unchanged.
    */
   public static void loadCpInfo(Activity parentActivity)  {
       String result = ""; 
      
       try {
           
           BufferedReader reader = new BufferedReader(new InputStreamReader(parentActivity.getAssets().open("CPInfo.txt")));
           // only the first line is read: "<appName>|<clientKey>"
           while((result = reader.readLine())!=null) {
               // An empty first line skips parsing and still hits the break, so both fields keep
               // their previous values.
               if (result.length() > 0) {
                   // The line needs at least two tokens; with only one, the second nextToken
                   // throws NoSuchElementException, which this method does not catch.
                   StringTokenizer st = new StringTokenizer(result, "|");
                   VTCid.appName = st.nextToken();
                   VTCid.clientKey = st.nextToken();
               }
               break;
           }
        
           
           reader.close();
           
       } catch(IOException e) {
           e.printStackTrace();
           Log.e("Error", "file khong ton tai");
       }
      
   }
   
   /**
    * Groups thousands with dots and appends the type in parentheses when it is non-empty: 1234567
    * with "VND" gives "1.234.567 (VND)", and with "" just "1.234.567". typeName must not be null.
    */
   public static String formatPrice(long v, String typeName) {
       String payMoney = "";
       NumberFormat format = NumberFormat.getIntegerInstance(Locale.US);
       payMoney = format.format(v).replace(",", ".");
       
       if (!typeName.equals(""))
           payMoney += " ("+ typeName +")";
       return payMoney;
   }
   
   /**
    * Subtracts offset from every char code: "def" with offset 3 gives "abc". A negative offset
    * shifts codes upward, and results outside the range wrap within char's 16-bit range.
    */
   public static String shiftChars(String src, int offset) {
       String dest = "";
       char[] byTemparray = src.toCharArray(); 
       for(int i=0;i<byTemparray.length;i++)
       {
           byTemparray[i]-=offset;
           dest+=byTemparray[i];
       }
       return dest;
   }
   
   /**
    * Swallows every exception from dismiss, including a null dialog, so callers need no checks
    * first.
    */
   public static void dissMisDialog(Dialog d) {
       try {
           d.dismiss();
       }catch(Exception e) {}
   }

   /**
    * Dismisses the dialog on the main thread once the delay (ms) has passed.
    */
   public static void dismissDialog(long delay, final Dialog d) {
       // Binding the Handler to the main looper lets this be called from any thread. A delay of 0
       // still runs later, after the current main-thread message.
       new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
           public void run() {
               dissMisDialog(d);
           }
       }, delay);
   }
 
}
