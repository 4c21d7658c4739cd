/*
 * Keeps a compass heading from the rotation-vector sensor and barometric pressure and altitude
 * from the pressure sensor, through one lazily created shared listener. start registers whichever
 * sensors the orientation and pressure flags ask for, and stop unregisters everything, drops the
 * SensorManager and clears pressure state. onSensorChanged updates heading, last pressure and
 * altitude, and in collecting mode also fills a per-second history that getAveragedPressure
 * reduces and clears. requestPressure registers the pressure sensor on demand when it is not
 * enabled persistently, and is throttled outside collecting mode.
 */
package com.baidu.location.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.baidu.location.LocationService;
import com.baidu.location.common.HandlerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SensorHelper implements SensorEventListener {

	private float heading;
	private float[] rotationValues;

	/**
	 * Double.MIN_VALUE is the smallest positive double, and it stays until the first pressure
	 * event computes an altitude.
	 */
	private double altitude = Double.MIN_VALUE;

	private boolean orientationEnabled = false;
	boolean collecting = false;

	private boolean registered = false;

	static SensorHelper instance;
	SensorManager sensorManager;

	/**
	 * Only probes whether a pressure sensor exists; any exception here leaves pressureAvailable
	 * false, which disables requestPressure and getPressure.
	 */
	private SensorHelper() {
		try {
			if (sensorManager == null) {
				sensorManager = (SensorManager) LocationService.getServiceContext()
						.getSystemService(Context.SENSOR_SERVICE);
			}
			if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
				pressureAvailable = true;
			}

		}
catch (Exception e) {
			pressureAvailable = false;
		}
	}

	boolean pressureRegistered = false;

	private boolean pressureEnabled = false;
	public void setPressureEnabled(boolean enabled) {
		pressureEnabled = enabled;
	}

	private float[] pressureValues;

	private float lastPressure = 0.0f;
	private long lastPressureTime = 0;
	// Pressure readings grouped by the second (epoch seconds) they arrived in
	private Map<Integer, List<Float>> pressureHistory = Collections
			.synchronizedMap(new HashMap<Integer, List<Float>>());
	private long lastRequestTime = 0;
	private boolean pressureAvailable = false;

	public static synchronized SensorHelper getInstance() {
		if (instance == null) {
			instance = new SensorHelper();
		}
		return instance;
	}

	public void setOrientationEnabled(boolean enable) {
		orientationEnabled = enable;
	}

	public synchronized void start() {
		if (!registered) {
			// Returning here leaves registered false, so a later start after enabling a flag can
			// still register.
			if (!orientationEnabled && !pressureEnabled) {
				return;
			} else {
				if (sensorManager == null) {
					sensorManager = (SensorManager) LocationService.getServiceContext()
							.getSystemService(Context.SENSOR_SERVICE);
				}
				if (sensorManager != null) {
					Sensor rotationVectorSensor = sensorManager
							.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
					if (rotationVectorSensor != null && orientationEnabled) {
						sensorManager.registerListener(this,
								rotationVectorSensor,
								SensorManager.SENSOR_DELAY_NORMAL);
					}
					Sensor pressureSensor = sensorManager
							.getDefaultSensor(Sensor.TYPE_PRESSURE);
					if (pressureSensor != null && pressureEnabled) {
						sensorManager.registerListener(this, pressureSensor,
								SensorManager.SENSOR_DELAY_NORMAL);
						pressureRegistered = true;
					}
				}
				registered = true;
			}
		}
	}

	public synchronized void stop() {
		if (registered) {
			if (sensorManager != null) {
				sensorManager.unregisterListener(this);
				// With the manager nulled, registerPressureSensor does nothing until start fetches
				// it again.
				sensorManager = null;
				pressureRegistered = false;
			}
			registered = false;
			lastPressure = 0.0f;
			// Clearing lastPressure makes getPressure return 0 outside collecting mode until a new
			// reading arrives.
			pressureHistory.clear();
		}
	}

	/**
	 * Acts only when pressure is not enabled persistently but the device has the sensor.
	 */
	public void requestPressure() {
		if (!pressureEnabled && pressureAvailable) {
			// Outside collecting mode, at most one request per minute
			if (!collecting && System.currentTimeMillis() - lastRequestTime <= 60000) {
				return;
			}
			lastRequestTime = System.currentTimeMillis();
			registerPressureSensor();
		}
	}

	private void registerPressureSensor() {
		if (sensorManager != null) {
			Sensor pressureSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_PRESSURE);
			// pressureRegistered prevents double registration across repeated requests; stop
			// resets it.
			if (pressureSensor != null && !pressureRegistered) {
				sensorManager.registerListener(instance, pressureSensor,
						SensorManager.SENSOR_DELAY_NORMAL);
				pressureRegistered = true;
			}
			if (!collecting) {
				Handler mainHandler = HandlerProvider.getHandler();
				Runnable workRunnable = new DelayedPressureTask(this);
				mainHandler.postDelayed(workRunnable, 2000);
			}
		}
	}

	public float getPressure() {
		float pressure = 0.0f;
		// lastPressureTime > 0 means at least one pressure event has arrived; before that the
		// result is 0.
		if (pressureAvailable && lastPressureTime > 0) {
			if (collecting) {
				// In collecting mode this also empties the history, so two quick calls can return
				// a value and then 0.
				pressure = getAveragedPressure();
			} else {
				if (lastPressure > 0) {
					pressure = lastPressure;
				}
			}
		}
		return pressure;
	}

	/**
	 * Averages the readings of the most recent second and clears the history.
	 */
	public float getAveragedPressure() {
		float average = 0.0f;
		// Starting at 0 works because the keys are positive epoch seconds.
		int maxKey = 0;
		if (pressureAvailable && lastPressureTime > 0) {
			if (pressureHistory.size() > 0) {
				Iterator<Integer> i = pressureHistory.keySet().iterator();
				while (i.hasNext()) {
					final int k = i.next();
					// Example: history {100: [1000, 1002], 101: [1004]} gives maxKey 101 and
					// average 1004, so only the newest second counts.
					maxKey = k > maxKey ? k : maxKey;
				}
				if (pressureHistory.get(maxKey) != null) {
					List<Float> readings = pressureHistory.get(maxKey);
					for (float reading : readings) {
						average += reading;
					}
					average = average / readings.size();
				}
			}
		}
		// The history is cleared on every call, even when nothing was averaged.
		pressureHistory.clear();
		return average;
	}

	public boolean isOrientationEnabled() {
		return orientationEnabled;
	}

	public boolean isPressureEnabled() {
		return pressureEnabled;
	}

	public float getHeading() {
		return heading;
	}

	public double getAltitude() {
		return altitude;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@SuppressLint("NewApi")
	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ROTATION_VECTOR:
			rotationValues = event.values.clone();
			if (rotationValues != null) {
				float[] rotationMatrix = new float[9];
				try {
					SensorManager.getRotationMatrixFromVector(rotationMatrix,
							rotationValues);
					final float[] forTiltcompensation = new float[3];
					SensorManager
							.getOrientation(rotationMatrix, forTiltcompensation);
					// Azimuth arrives in radians in (-π, π]; after conversion negatives are
					// shifted into [0, 360) and floored, so -90.4 becomes 269.6 and then 269.
					heading = (float) Math.toDegrees(forTiltcompensation[0]);
					if (heading < 0.0f) {
						heading += 360.0f;
					}
					heading = (float) Math.floor(heading);
				} catch (final Exception e) {
					// A failed conversion reports heading 0 rather than keeping the previous
					// value.
					heading = 0.0f;
				}
			}
			break;
		case Sensor.TYPE_PRESSURE:
			try {
				pressureValues = event.values.clone();
				lastPressure = pressureValues[0];
				lastPressureTime = System.currentTimeMillis();
				if (collecting) {
					// Readings that arrive within the same wall-clock second share one list.
					int key = (int) (lastPressureTime / 1000L);
					if (pressureHistory.get(key) == null) {
						pressureHistory.put(key, new ArrayList<Float>());
					}
					pressureHistory.get(key).add(lastPressure);
				}
				// Altitude in meters from the standard-atmosphere formula, referenced to sea-level
				// standard pressure rather than local weather.
				altitude = SensorManager.getAltitude(
						SensorManager.PRESSURE_STANDARD_ATMOSPHERE,
						pressureValues[0]);
			} catch (final Exception e) {
			}
			break;
		}
	}
}
