package com.baidu.location.core;

import android.hardware.Sensor;

/**
 * Posted by SensorHelper 2000 ms after it registers the pressure sensor outside collecting mode:
 * unregisters the helper from the pressure sensor only, so the next requestPressure can register
 * it again.
 */
class DelayedPressureTask implements Runnable {

    private final SensorHelper helper;

    DelayedPressureTask(SensorHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // stop() may have dropped the manager (and the registration) in the meantime
        if (helper.sensorManager != null && helper.pressureRegistered) {
            helper.sensorManager.unregisterListener(helper,
                    helper.sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE));
            helper.pressureRegistered = false;
        }
    }
}
