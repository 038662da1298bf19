package com.Selvarix;

import android.content.Intent;

/**
 * A thread that sleeps one second and then starts RateUs from its stored activity; the finally
 * block launches it even if the sleep is interrupted.
 */
class AddsDrawerRateTimer extends Thread
{
    final AddsDrawer activity;

    public void run()
    {
        try
        {
            sleep(1 * 1000L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        } finally
        {
            Intent Open = new Intent(activity, RateUs.class);
            activity.startActivity(Open);
        }
    }

    AddsDrawerRateTimer(AddsDrawer activity)
    {
        this.activity = activity;
    }
}
