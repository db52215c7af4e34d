/*
 * Checks which ad network SDKs SdkChecker finds and the version text it reports: a found SDK reads
 * "ver. " plus its version, a missing one reads "N/A".
 */
package com.up.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SdkCheckerTest {

    @Test
    public void aNetworkWithItsSdkIsInstalledAndReadsItsVersion() {
        assertTrue(SdkChecker.isSdkInstalled("adcolony"));
        assertEquals("ver. 1.0.0", SdkChecker.getSdkVersion(null, "adcolony"));
    }

    @Test
    public void aNetworkWithoutItsSdkReadsNotAvailable() {
        assertFalse(SdkChecker.isSdkInstalled("applovin"));
        assertEquals("N/A", SdkChecker.getSdkVersion(null, "applovin"));
    }

    @Test
    public void innerNeedsNoSdkAndNendHasNoVersion() {
        // inner reports a version with no SDK, while nend is found yet still reads "N/A".
        assertEquals("ver. 3008.1", SdkChecker.getSdkVersion(null, "inner"));
        assertTrue(SdkChecker.isSdkInstalled("nend"));
        assertEquals("N/A", SdkChecker.getSdkVersion(null, "nend"));
    }

    @Test
    public void anSdkFileMatchesOnlyWhenItsNetworkIsPresent() {
        // A dex file name matches only when the network it names has its SDK present.
        assertTrue(SdkChecker.matchesSdkFile("dex_gdt_4.3.jar"));
        assertFalse(SdkChecker.matchesSdkFile("dex_vungle_6.5.jar"));
    }
}
