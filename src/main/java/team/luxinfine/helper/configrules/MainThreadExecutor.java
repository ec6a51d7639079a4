/*
 * Executor that lets any thread queue tasks, which then run on the client thread when each client
 * tick ends. The constructor registers the instance on the FML event bus, and each tick's END
 * phase drains the shared lock-free queue. execute rejects new work with
 * RejectedExecutionException while Minecraft.func_71410_x().field_71425_J is false.
 */
package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import ml.luxinfine.helper.utils.LogUtils;

import net.minecraft.client.Minecraft;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    public final ConcurrentLinkedQueue<Runnable> tasks;

    public MainThreadExecutor() {
        FMLCommonHandler.instance().bus().register(this);
        this.tasks = new ConcurrentLinkedQueue<>();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The check on the END phase means tasks run once per tick rather than at both phases.
        if (event.phase == TickEvent.Phase.END) {
            this.runPendingTasks();
        }

    }

    public void runPendingTasks() {
        Runnable runnable;
        // The loop keeps polling until the queue is empty, so a task queued while the drain is
        // running still runs in the same pass.
        while ((runnable = this.tasks.poll()) != null) {
            try {
                runnable.run();
            } catch (Throwable t) {
                LogUtils.severe(t, MainThreadMessages.TASK_PREFIX + runnable.getClass().getName() + MainThreadMessages.TASK_FAILED);
                t.printStackTrace();
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        if (!Minecraft.func_71410_x().field_71425_J) {
            throw new RejectedExecutionException(MainThreadMessages.NOT_RUNNING);
        } else {
            this.tasks.add(runnable);
        }
    }
}
