/*
 * Checks that a maximum of 5 and a minimum of 2 accept the lengths 2 and 5 themselves and reject 1
 * and 6, the nearest lengths outside the range.
 */
package com.obtazo.uicommon.validation;

import com.obtazo.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CharacterLengthValidationTest {

    @Test
    public void acceptsATextWithinTheBoundsAndRejectsOneOutside() {
        // Maximum 5, then minimum 2; both bounds count as within.
        ValidationExecutor validation = new CharacterLengthValidation(TestHost.app(), "2 to 5 characters", 5, 2);
        assertTrue(validation.doValidate(TestHost.app(), "ab"));
        assertTrue(validation.doValidate(TestHost.app(), "abcde"));
        assertFalse(validation.doValidate(TestHost.app(), "a"));
        assertFalse(validation.doValidate(TestHost.app(), "abcdef"));
    }
}
