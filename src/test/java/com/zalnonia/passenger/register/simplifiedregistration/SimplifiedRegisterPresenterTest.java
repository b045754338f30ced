package com.zalnonia.passenger.register.simplifiedregistration;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A new sign-up (after a social sign-in finds no account, or with the phone button) opens the
 * form with what is known; the phone permission, used to prefill the number, is asked first but
 * the form opens whatever the answer.
 */
public class SimplifiedRegisterPresenterTest {

    static class Screen implements SimplifiedRegisterContract.View {
        boolean permission;
        int permissionRequests;
        final List<GotoRegisterData> shown = new ArrayList<>();

        @Override
        public boolean hasPhonePermission() {
            return permission;
        }

        @Override
        public void requestPhonePermission() {
            permissionRequests++;
        }

        @Override
        public void showRegisterPage(GotoRegisterData data) {
            shown.add(data);
        }
    }

    private static final GotoRegisterData FROM_FACEBOOK = new GotoRegisterData("FACEBOOK", null, "fb-token",
            "Ann Lee", "ann@example.com", "+6591234567", null);

    @Test
    public void formOpensAtOnceWhenThePhonePermissionIsHeld() {
        Screen screen = new Screen();
        screen.permission = true;

        new SimplifiedRegisterPresenter(screen).submitRegistration(FROM_FACEBOOK);

        assertEquals(0, screen.permissionRequests);
        assertEquals(1, screen.shown.size());
        assertSame(FROM_FACEBOOK, screen.shown.get(0));
    }

    @Test
    public void formWaitsForThePermissionAnswerAndOpensEvenWhenDenied() {
        Screen screen = new Screen();
        SimplifiedRegisterPresenter presenter = new SimplifiedRegisterPresenter(screen);

        presenter.submitRegistration(FROM_FACEBOOK);
        assertEquals(1, screen.permissionRequests);
        assertTrue("nothing is shown before the answer", screen.shown.isEmpty());

        presenter.onPermissionDenied();
        assertEquals(1, screen.shown.size());
        assertSame("the social details still prefill the form", FROM_FACEBOOK, screen.shown.get(0));
    }
}
