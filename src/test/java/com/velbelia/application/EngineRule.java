package com.velbelia.application;

import com.ads.ad.ADCode;
import com.velbelia.modules.AdMobWrapper;
import com.velbelia.modules.ModuleManager;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Collects what the engine stand-in prints on System.err, and clears the singletons and ADCode's
 * back-press count, which would otherwise live on from one test to the next.
 */
public class EngineRule extends ExternalResource {

    private final ByteArrayOutputStream mOutput = new ByteArrayOutputStream();
    private PrintStream mErr;

    @Override
    protected void before() {
        ReflectionHelpers.setStaticField(AdMobWrapper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ModuleManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ADCode.class, "num", 0);
        mErr = System.err;
        System.setErr(new PrintStream(mOutput, true));
    }

    @Override
    protected void after() {
        System.setErr(mErr);
    }

    /**
     * The engine's lines since the last call.
     */
    public String calls() {
        StringBuilder lCalls = new StringBuilder();
        for (String lLine : mOutput.toString().split("\n")) {
            if (lLine.startsWith("engine: ")) {
                lCalls.append(lLine).append('\n');
            }
        }
        mOutput.reset();
        return lCalls.toString();
    }
}
