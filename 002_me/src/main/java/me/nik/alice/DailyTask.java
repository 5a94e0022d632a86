/*
 * Base for a periodic store of punishment records, where subclasses register records, run the
 * timed job, reload, and list records either all at once or by name.
 */
package me.nik.alice;

import java.util.List;
import java.util.concurrent.TimeUnit;
import me.nik.alice.PluginDataLoader.Environment;

public abstract class DailyTask
{

	protected final Alice plugin;

	// Configured number of days, converted to milliseconds.
	protected final long intervalMillis;

	public DailyTask(final Alice plugin)
	{
		this.plugin         = plugin;
		// The setting is read once at construction, so 3 configured days gives 259,200,000 ms for
		// this task's lifetime.
		this.intervalMillis = TimeUnit.DAYS.toMillis(Environment.CACHE_DAYS.getNumber());
	}

	public abstract void register(PunishRecord record);

	public abstract void execute();

	public abstract void reload();

	public abstract List findAll(String name);

	public abstract List listAll();
}
