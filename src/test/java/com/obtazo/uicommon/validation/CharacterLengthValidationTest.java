package com.obtazo.uicommon.validation;

import com.obtazo.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CharacterLengthValidationTest {
    // Maximum 5, minimum 2: the maximum comes first.
    private final ValidationExecutor mValidation =
            new CharacterLengthValidation(TestHost.app(), "2 to 5 characters", 5, 2);

    @Test
    public void acceptsATextWithinTheBounds() {
        assertTrue(mValidation.doValidate(TestHost.app(), "ab"));
        assertTrue(mValidation.doValidate(TestHost.app(), "abcde"));
    }

    @Test
    public void rejectsATextOutsideTheBoundsWithItsMessage() {
        assertFalse(mValidation.doValidate(TestHost.app(), "a"));
        assertFalse(mValidation.doValidate(TestHost.app(), "abcdef"));
        assertEquals("2 to 5 characters", mValidation.getErrorMessage());
    }
}
