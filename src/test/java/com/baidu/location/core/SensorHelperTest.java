/*
 * Checks SensorHelper against Robolectric's shadow sensor manager. It covers which sensors each
 * mode registers, the heading derived from a rotation-vector event, the altitude derived from
 * pressure, and when the barometer listener is released. Each test gets a fresh helper through
 * helper(), which adds shadow rotation and pressure sensors and clears the singleton so that state
 * from an earlier test cannot carry over. The first test uses orientation mode with a one-off
 * pressure request. The second uses pressure mode, in which the barometer stays registered until
 * stop.
 */
package com.baidu.location.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SensorHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors =
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    private final Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    private final Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);

    private SensorHelper helper() {
        sensors.addSensor(rotation);
        sensors.addSensor(pressure);
        new LocationClient(app); // gives the location SDK its service context, which SensorHelper reads
        // Clearing the static instance makes getInstance build a new helper against the sensors
        // just added.
        SensorHelper.instance = null;
        return SensorHelper.getInstance();
    }

    @Test
    public void headingPressureAltitudeAndTheDelayedUnregister() {
        SensorHelper helper = helper();

        helper.start(); // neither orientation nor pressure mode: nothing registers
        assertFalse(sensors.hasListener(helper));
        helper.setOrientationEnabled(true);
        helper.start();
        assertTrue(sensors.hasListener(helper, rotation));

        // turned 60.5 degrees counter-clockwise about the vertical: azimuth -60.5, heading 299
        float half = (float) Math.toRadians(60.5 / 2);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation).setTimestamp(1)
                .setValues(new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
        // The expected value is exactly 299, not 299.5 (which is -60.5 + 360), so the heading is
        // kept in whole degrees.
        assertEquals(299f, helper.getHeading(), 0f);

        // Pressure reads zero before any barometer event has arrived.
        assertEquals(0f, helper.getPressure(), 0f);
        helper.requestPressure();
        assertTrue(sensors.hasListener(helper, pressure));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(pressure).setTimestamp(2)
                .setValues(new float[]{1000f}).build());
        assertEquals(1000f, helper.getPressure(), 0f);
        // This matches the standard barometric formula 44330 × (1 − (1000/1013.25)^(1/5.255)),
        // which gives about 110.9 m.
        assertEquals(110.9, helper.getAltitude(), 0.1); // against the standard 1013.25 hPa

        // two seconds later the pressure sensor alone is let go; another request within the minute is ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(sensors.hasListener(helper, pressure));
        assertTrue(sensors.hasListener(helper, rotation));
        helper.requestPressure();
        assertFalse(sensors.hasListener(helper, pressure));

        // stop removes every listener, whichever mode or request registered it.
        helper.stop();
        assertFalse(sensors.hasListener(helper));
    }

    @Test
    public void pressureModeKeepsTheBarometerUntilStop() {
        SensorHelper helper = helper();
        helper.setPressureEnabled(true);
        helper.start(); // orientation off: the barometer alone registers
        assertTrue(sensors.hasListener(helper, pressure));
        assertFalse(sensors.hasListener(helper, rotation));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(pressure).setTimestamp(1)
                .setValues(new float[]{1000f}).build());
        assertEquals(1000f, helper.getPressure(), 0f);
        assertEquals(110.9, helper.getAltitude(), 0.1);
        helper.requestPressure(); // pressure mode posts no delayed unregister
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(sensors.hasListener(helper, pressure));

        helper.stop();
        assertFalse(sensors.hasListener(helper));
    }
}
