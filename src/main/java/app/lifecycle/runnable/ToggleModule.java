/*
 * Declares the Toggle module for the ":active" process, started after UmpModule; its behavior
 * comes from ToggleModuleBase.
 */
package app.lifecycle.runnable;

import app.consent.UmpModule;

import modules.ModuleAnnotation;

import toggle.ToggleModuleBase;

@ModuleAnnotation(
    process = ":active",
    name = "Toggle",
    dependent = {UmpModule.class})
public class ToggleModule extends ToggleModuleBase {
}
