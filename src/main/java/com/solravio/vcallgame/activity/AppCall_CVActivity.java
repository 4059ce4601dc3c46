/*
 * Simulates a video call: while camera permission is held, the camera feeds a TextureView kept at
 * the back of the layout, and 200 ms after creation a randomly chosen MP4 from the configured
 * server plays in a VideoViewCustom. The loading spinner, status text and placeholder image stay
 * visible until the player first reports a video size. When the clip ends or the end-call button
 * is tapped, an interstitial ad is shown and the screen finishes once it is dismissed or fails; a
 * player error finishes the screen at once. The frontCamera field records the lens last requested,
 * and the switch button uses it to rebind the camera to the other lens.
 */
package com.solravio.vcallgame.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solravio.vcallgame.R;
import com.solravio.vcallgame.views.VideoViewCustom;

import defpackage.AdCallback;
import defpackage.InterstitialAd;
import defpackage.VideoConfig;
import defpackage.a7;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import defpackage.o8;
import defpackage.p8;
import defpackage.v7;
import defpackage.w7;

/**
 * Every view field is set in onCreate, but the camera preview is started before most of them are
 * looked up, so startCameraPreview and its output callback rely only on previewTexture and the
 * screen size.
 */
@SuppressLint({"NewApi", "WrongConstant", "ResourceType"})
public class AppCall_CVActivity extends AppCompatActivity implements View.OnClickListener {

    // Must match the request code passed to ActivityCompat.requestPermissions in onCreate, or onRequestPermissionsResult
    // ignores the answer.
    public int permissionRequestCode = 101;
    // hasCameraPermission checks this array and onCreate requests it, so adding an entry both asks
    // for that permission and makes it required.
    public final String[] requiredPermissions = new String[]{"android.permission.CAMERA"};
    // Holds the state toggleSpeaker last applied; it starts true, so the first speaker tap mutes
    // the music stream.
    public boolean speakerOn = true;
    public boolean audioToggled = true;
    public SpinKitView loadingView;


    public InterstitialAd adHelper;

    // Display size in pixels, read once in onCreate; the camera takes its aspect ratio and
    // resolution from it, and the video size uses it, with width and height swapped in landscape.
    public int screenWidth;
    public int screenHeight;
    public TextureView previewTexture;

    public ImageView placeholderImage, endCallButton, speakerButton;
    public ImageView switchCameraButton;

    public VideoViewCustom videoView;
    public TextView statusText;

    // True when the last startCameraPreview call asked for the FRONT lens; the switch button reads
    // it to choose the opposite lens.
    public boolean frontCamera;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant is checked again through hasCameraPermission rather than by reading
        // grantResults, so refusing any entry of requiredPermissions shows a toast and closes the
        // screen.
        if (requestCode == permissionRequestCode) {
            if (hasCameraPermission()) {
                startCameraPreview(a7.d.FRONT);
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    // When no connected active network exists, shows a dialog whose Retry runs the whole check
    // again, which can show a new dialog, and whose Exit finishes the activity.
    public Boolean checkInternetConnection() {
        // check internet connection

        ConnectivityManager con_manager = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = con_manager.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when no network is active, which the null test turns
        // into the dialog branch.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return false;

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Internet Connection Failed");
            builder.setMessage("Please Check Your Internet connection ");
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkInternetConnection();
                }
            });
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            builder.show();
            return false;
        }
    }


    // Picks one clip at random, starts it, and wires three player callbacks: the first size report
    // hides the loading views, completion leads to an ad and then finish, and an error finishes at
    // once.
    public final void startVideoPlayback() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // get random video
        int videoIndex = (int) (Math.random() * 653);

        // videoIndex is in 0..652, so the URL ends in /vid/0.mp4 through /vid/652.mp4.
        Uri uri = Uri.parse(VideoConfig.BASE_URL + VideoConfig.VIDEO_PATH + "/vid/" + videoIndex + ".mp4");
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
        // Playback is started again on prepare, and the loading views are hidden only on the first
        // size report, so they cover the screen until frames of known size arrive.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        loadingView.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                        placeholderImage.setVisibility(View.GONE);
                        mp.start();
                    }
                });
            }
        });
        // After the clip ends the call is closed through an interstitial; finish runs only from
        // the ad callbacks.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.canPause();
                adHelper.showAd(new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        finish();
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // A failed ad goes through the dismiss path, so the screen finishes in
                        // either case.
                        onAdDismissed();
                    }
                });
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and no ad is shown.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish();
                return true;
            }
        });
    }

    // Records the lens, clears any earlier binding, builds a preview sized to the screen and an
    // image capture set to the display's current rotation for the same lens, then binds both with
    // this activity; calling it again rebinds, which is how the lens switch works.
    public final void startCameraPreview(a7.d lensFacing) {
        if (lensFacing == a7.d.FRONT) {
            frontCamera = true;
        } else {
            frontCamera = false;
        }

        // unbind everything before going to bind something new
        a7.r();

        // For a 1080x2340 display, the ratio is 1080/2340 and the requested size is 1080x2340.
        Rational aspectRatio = new Rational(screenWidth, screenHeight);
        Size screenResolution = new Size(screenWidth, screenHeight);

        // Now showing CameraX's preview (view finder) on your screen.
        p8 previewConfig =
                new p8.a()
                        .l(aspectRatio)
                        .o(screenResolution)
                        .h(lensFacing)
                        .build();

        o8 preview =
                new o8(previewConfig);

        // On each new output the texture view is removed and re-added at index 0, placing it first
        // among its parent's children so the other views draw over it, and only then gets the new
        // surface texture and rotation.
        preview.F(new o8.d() {
            @Override
            public void a(o8.e output) {
                ViewGroup parent = (ViewGroup) previewTexture.getParent();
                parent.removeView(previewTexture);
                parent.addView(previewTexture, 0);
                previewTexture.setSurfaceTexture(output.c());
                refreshPreviewRotation();
            }
        });


        // ImageCapture
        w7 imageCaptureConfig = new w7.a()
                .e(v7.p.MIN_LATENCY)
                .j(lensFacing)
                .p(getWindowManager().getDefaultDisplay().getRotation())
                .build();

        v7 imgCap = new v7(imageCaptureConfig);

        a7.b(this, preview, imgCap);

    }

    // Rotates the preview about its centre to match the display's rotation.
    public final void refreshPreviewRotation() {
        // The pivot is the view centre: a 1080x2340 view gives (540, 1170), and ROTATION_90 turns
        // the image 90 degrees about that point.
        Matrix preViewMatrix = new Matrix();
        int rotationDegrees = 0;
        float pivotX = previewTexture.getMeasuredWidth() / 2f;
        float pivotY = previewTexture.getMeasuredHeight() / 2f;

        // The display's rotation is one of the Surface.ROTATION_* constants (0..3).
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotationDegrees = 0;
                break;
            case Surface.ROTATION_90:
                rotationDegrees = 90;
                break;
            case Surface.ROTATION_180:
                rotationDegrees = 180;
                break;
            case Surface.ROTATION_270:
                rotationDegrees = 270;
                break;
            // An unknown rotation value leaves the current transform unchanged.
            default:
                return;
        }
        preViewMatrix.postRotate(rotationDegrees, pivotX, pivotY);
        previewTexture.setTransform(preViewMatrix);
    }

    // Runs only for configuration changes this activity handles itself; in landscape the stored
    // size is swapped, so 1080x2340 measured at creation becomes 2340x1080.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // set full screen
            videoView.setVideoSize(screenHeight, screenWidth);
            videoView.getHolder().setFixedSize(screenHeight, screenWidth);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            videoView.setVideoSize(screenWidth, screenHeight);
            videoView.getHolder().setFixedSize(screenWidth, screenHeight);
        }
    }

    // Returns true only when every entry is granted; an empty array would return true.
    public final boolean hasCameraPermission() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Flips speakerOn, sets the music stream volume to 0 when muting or asks for 100 when
    // unmuting, dims the button to 30% while muted, and makes the speakerphone follow the flag;
    // with no AudioManager nothing changes, not even the flag.
    public final void toggleSpeaker() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {

            if (speakerOn) {
                speakerOn = false;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                speakerButton.setAlpha(0.3f);
            } else {
                speakerOn = true;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
                speakerButton.setAlpha(1.0f);
            }
            audioManager.setSpeakerphoneOn(speakerOn);
        }
    }


    // requestWindowFeature must come before setContentView, so the window flags are set first;
    // previewTexture is looked up before startCameraPreview because the preview callback uses it.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fullscreen magic
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // set full screen

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        // Get screen res using depricaed function
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        previewTexture = findViewById(R.id.preview_texture);


        // Without permission, the answer arrives later in onRequestPermissionsResult, which either
        // starts the front camera or finishes.
        if (hasCameraPermission()) {
            startCameraPreview(a7.d.FRONT);
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        }


        adHelper = new InterstitialAd(this);
        loadingView = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.status);
        videoView = findViewById(R.id.video_view);
        endCallButton = findViewById(R.id.endCall);
        speakerButton = findViewById(R.id.speaker);
        switchCameraButton = findViewById(R.id.switchCamera);
        placeholderImage = findViewById(R.id.preview_placeholder);


        endCallButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);

        videoView.setVideoSize(screenWidth, screenHeight);
        checkInternetConnection();

        // start loading
        loadingView.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);


        // The Handler is created on the main thread, so the runnable runs there 200 ms later,
        // after the views above are set up.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startVideoPlayback();
                videoView.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    videoView.start();
                }

            }
        }, 200);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.canPause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back shows an interstitial and finishes once it is dismissed or fails, as the end-call
        // button does.
        adHelper.showAd(new AdCallback() {
            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                finish();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdDismissed();
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Each speaker tap flips audioToggled and calls toggleSpeaker in both branches, so every
        // tap toggles the speaker; switchCamera rebinds with the lens opposite frontCamera.
        switch (v.getId()) {

            case R.id.speaker: {
                if (audioToggled) {
                    audioToggled = false;
                    toggleSpeaker();
                } else {
                    audioToggled = true;
                    toggleSpeaker();
                }
                break;
            }

            case R.id.endCall: {
                adHelper.showAd(new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        finish();
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdDismissed();
                    }
                });
                break;
            }
            case R.id.switchCamera: {
                if (frontCamera) {
                    startCameraPreview(a7.d.BACK);
                } else {
                    startCameraPreview(a7.d.FRONT);
                }
                break;
            }
        }
    }
}
