/*
 * Abstract scheduler type that adds no members to CompatScheduler.
 */
package raltenia;

import app.measurement.tasks.CompatScheduler;

public abstract class BaseAlarmScheduler extends CompatScheduler {}
