/*
 * Builds a notification with the stored title, text and icon, whose tap opens an activity of the
 * stored class. The constructor only stores its arguments. notificationCommon creates the content
 * PendingIntent and decodes the icon as the large image; on Android O and later it first registers
 * the channel the builder is tied to. The built notification is kept in mNotification and
 * returned.
 */
package com.a.d;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtils {
    public Context mContext;
    public String mNotificationTitle;
    public String mNotificationText;
    public Notification mNotification;
    public Class<?> mClass;
    public int mIconId;
    /**
     * The channel the O-and-later builder posts to; createMainNotificationChannel registers it
     * under this ID.
     */
    private final String CHANNEL_ID = "FOREGROUND_CHANNEL_ID";
    private final String CHANNEL_NAME = "FOREGROUND_CHANNEL";

    public NotificationUtils(Class<?> mClass, String mNotificationTitle,String mNotificationText, Context mContext, int icon) {
        this.mClass = mClass;
        this.mNotificationTitle = mNotificationTitle;
        this.mNotificationText = mNotificationText;
        this.mContext = mContext;
        this.mIconId = icon;

    }

    /**
     * Uses NotificationChannel, which exists only from Android O, so it is called only from the O
     * branch below; registering the same ID again does not add a second channel.
     */
    public void createMainNotificationChannel(){
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context
                .NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }



    public Notification notificationCommon() throws InstantiationException, IllegalAccessException
    {

        // The class needs an accessible no-argument constructor, or the declared
        // InstantiationException or IllegalAccessException reaches the caller; the instance is
        // used only for its class.
        Object intentObject = this.mClass.newInstance();
        Intent homeIntent =  new Intent(mContext,intentObject.getClass());
        // The fixed request code 101 with FLAG_UPDATE_CURRENT means repeated calls reuse one
        // PendingIntent and replace its extras.
        PendingIntent pendingIntent =  PendingIntent.getActivity(mContext,101,
                homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                this.mIconId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createMainNotificationChannel();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
            // With autocancel off, the notification stays shown after the user taps it.
            builder.setContentText(this.mNotificationText)
                    .setContentTitle(this.mNotificationTitle)
                    .setSmallIcon(this.mIconId)
                    .setLargeIcon(bitmap)
                    .setAutoCancel(false)
                    .setContentIntent(pendingIntent);
            this.mNotification = builder.build();

        }else{
            // Before Android O there are no channels, so the builder is made without one.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            builder.setContentText(this.mNotificationText)
                    .setContentTitle(this.mNotificationTitle)
                    .setSmallIcon(this.mIconId)
                    .setAutoCancel(false)
                    .setLargeIcon(bitmap)
                    .setContentIntent(pendingIntent);
            this.mNotification = builder.build();
        }

        return this.mNotification;
    }




}
