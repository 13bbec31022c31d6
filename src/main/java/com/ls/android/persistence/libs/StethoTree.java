/*
 * Timber tree that forwards log messages to the Stetho developer console, mapping Android log
 * priorities to console message levels. Only the message text is sent; the tag and throwable are
 * dropped.
 */
package com.ls.android.persistence.libs;

import android.util.Log;

import com.facebook.stetho.inspector.console.CLog;
import com.facebook.stetho.inspector.console.ConsolePeerManager;
import com.facebook.stetho.inspector.protocol.module.Console;

import timber.log.Timber;

public class StethoTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Console.MessageLevel level;
        // With no console peer manager instance there is nowhere to write, so the message is
        // discarded before any mapping.
        if (ConsolePeerManager.getInstanceOrNull() == null) {
            return;
        }
        // VERBOSE and DEBUG both become DEBUG, ASSERT becomes ERROR, and unknown priorities fall
        // back to LOG.
        switch (priority) {
            case Log.VERBOSE:
                level = Console.MessageLevel.DEBUG;
                break;

            case Log.DEBUG:
                level = Console.MessageLevel.DEBUG;
                break;

            case Log.INFO:
                level = Console.MessageLevel.LOG;
                break;

            case Log.WARN:
                level = Console.MessageLevel.WARNING;
                break;

            case Log.ERROR:
                level = Console.MessageLevel.ERROR;
                break;

            case Log.ASSERT:
                level = Console.MessageLevel.ERROR;
                break;

            default:
                level = Console.MessageLevel.LOG;
                break;
        }
        CLog.writeToConsole(level, Console.MessageSource.OTHER, message);
    }
}
