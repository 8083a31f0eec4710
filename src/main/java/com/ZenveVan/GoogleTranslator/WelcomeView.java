/*
 * Splash surface that shows the welcome image; once its surface exists, it sends what 0 to the
 * handler given by setOnWndProc, and MainHandler treats that as the cue to load the main layout.
 */
package com.ZenveVan.GoogleTranslator;

import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class WelcomeView extends SurfaceView implements SurfaceHolder.Callback
{
    private Handler handler = null;
    protected WelcomeView(MainActivity context)
    {
        super(context);
        this.setBackgroundResource(R.drawable.welcome);
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
    }
    public void setOnWndProc(Handler sender)
    {
        handler=sender;
    }
    int delayMillis = 1500;
    
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height)
    {
    }
    public void surfaceCreated(SurfaceHolder holder)
    {
        // If no handler is set before the surface is created, the signal is lost and nothing
        // follows.
        if (handler != null)
        {
            handler.sendEmptyMessage(0);
        }
    }
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }
}
