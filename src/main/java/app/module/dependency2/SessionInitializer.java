/*
 * Marks the shared session state active and registers lifecycle callbacks for it. Because the flag
 * is checked and set first, repeated initialize calls register only one callbacks object.
 */
package app.module.dependency2;

import android.app.Application;

import modules.AppModule;
import modules.ModuleAnnotation;

import session.LifecycleCallbacks;
import session.SessionHolder;

import state.SessionState;

@ModuleAnnotation(name = "Session")
public final class SessionInitializer extends AppModule
{
	@Override
	public void initialize(Application application)
	{
		SessionState sessionState = SessionHolder.sessionState;
		if (!sessionState.active)
		{
			sessionState.active = true;
			application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(sessionState, 0));
		}
	}
}
