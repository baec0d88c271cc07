/*
 * Robolectric tests drive the account screens through helpers inherited from AppTest. As their use
 * here shows, type fills a field, tap clicks a view, and toast reads the latest toast. started and
 * assertStarted check the next activity a screen launched, and logged reads what a named API call
 * recorded. Each test builds its own screen and checks toasts, started intents and logged values.
 * The flows run from the launcher through sign-in, sign-up, the photo picker, the forgot-password
 * OTP steps and setting a new password.
 */
package com.torlalin.fishpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.torlalin.fishpond.activity.CreateNewPassword;
import com.torlalin.fishpond.activity.ForgotPassword;
import com.torlalin.fishpond.activity.MainActivity;
import com.torlalin.fishpond.activity.SignIn;
import com.torlalin.fishpond.activity.SignUp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    @Test
    public void launcherOpensSignInWhichSignsInAndLinksOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must point at SignIn, so the app opens on the sign-in screen.
        assertEquals(SignIn.class.getName(), launch.getComponent().getClassName());
        SignIn signIn = Robolectric.buildActivity(SignIn.class, launch).setup().get();

        type(signIn, R.id.edtemail, "jane@example.com");
        type(signIn, R.id.edtpassword, "secret1");
        tap(signIn, R.id.signin);
        assertEquals("Signin Successfully", toast());
        assertStarted(signIn, MainActivity.class);
        tap(signIn, R.id.txtforgotpwd);
        assertStarted(signIn, ForgotPassword.class);
        tap(signIn, R.id.sign_up);
        assertStarted(signIn, SignUp.class);
    }

    @Test
    public void socialButtonsOpenTheInstalledAppAndDoNothingWithoutIt() {
        // A mail app is registered with a launcher filter so the package manager can resolve it;
        // the other social app is never registered.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gmail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gmail, filter);
        SignIn signIn = start(SignIn.class);

        tap(signIn, R.id.btngoogleplus);
        // The installed app is launched by its registered component. The other button starts
        // nothing, and openApp returns false for a package that is not installed.
        assertEquals(gmail, started(signIn).getComponent());
        tap(signIn, R.id.btnfacebook);
        assertNull(started(signIn));
        assertFalse(SignIn.openApp(signIn, "com.facebook.lite"));
    }

    @Test
    public void signUpSendsTheFormAndOpensTheShop() {
        SignUp signUp = start(SignUp.class);
        tap(signUp, R.id.btnsignup);
        assertEquals("Signup SuccessFully", toast());
        assertStarted(signUp, MainActivity.class);
        tap(signUp, R.id.imgsign_up);
        assertStarted(signUp, SignIn.class);
    }

    @Test
    public void cameraOpensThePhotoPickerWithoutSigningUp() {
        SignUp signUp = start(SignUp.class);
        tap(signUp, R.id.btncamera);
        assertEquals(Intent.ACTION_PICK, started(signUp).getAction());
        // a request code of 0 or more asks for the picked photo back
        assertTrue(shadowOf(signUp).getNextStartedActivityForResult().requestCode >= 0);
        // The picker opens without submitting the form: no further activity, no toast and no
        // showing progress dialog.
        assertNull(started(signUp));
        assertNull(toast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signUpIconIsHiddenOnlyWhenFocusLeavesAnEmptyField() {
        SignUp signUp = start(SignUp.class);
        View username = signUp.findViewById(R.id.username);
        View icon = signUp.findViewById(R.id.imgusername);
        username.requestFocus();
        // The icon stays visible while focus is in the empty field. Leaving the field empty hides
        // it, and leaving it once text is typed keeps it visible.
        assertEquals(View.VISIBLE, icon.getVisibility());
        signUp.findViewById(R.id.edtemail).requestFocus();
        assertEquals(View.INVISIBLE, icon.getVisibility());
        type(signUp, R.id.username, "jane");
        username.requestFocus();
        signUp.findViewById(R.id.edtemail).requestFocus();
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void forgotPasswordSendsTheEmailThenVerifiesTheOtp() {
        ForgotPassword forgot = start(ForgotPassword.class);
        type(forgot, R.id.edtemail, "jane@example.com");
        tap(forgot, R.id.btnsubmit);
        assertEquals("Your Email SuccessFully Submit", toast());
        // The forgot-password call logged the typed email; with only an email, no screen opens.
        assertEquals("jane@example.com", logged("forgotPasswordApi"));
        assertNull(started(forgot));

        type(forgot, R.id.edtotp, "1234");
        tap(forgot, R.id.btnverify);
        assertEquals("Otp Will Send to Your Mail", toast());
        // With both email and OTP, the reply succeeds and CreateNewPassword opens.
        assertStarted(forgot, CreateNewPassword.class);
    }

    @Test
    public void createNewPasswordSendsTheVerifiedEmailAndReturnsToSignIn() {
        ForgotPassword forgot = start(ForgotPassword.class);
        type(forgot, R.id.edtemail, "jane@example.com");
        type(forgot, R.id.edtotp, "1234");
        tap(forgot, R.id.btnverify);
        // The intent captured from ForgotPassword is replayed, so the new screen receives the
        // email extra.
        CreateNewPassword create = Robolectric.buildActivity(CreateNewPassword.class, started(forgot)).setup().get();
        type(create, R.id.newpassword, "secret1");
        type(create, R.id.confirmnew, "secret1");
        tap(create, R.id.btnsubmitnewpwd);
        assertEquals(" Successfully Create New Password ", toast());
        assertEquals("jane@example.com", logged("CreateNewPasswordApi"));
        assertStarted(create, SignIn.class);
        tap(create, R.id.signupimg);
        assertStarted(create, SignUp.class);

        tap(start(CreateNewPassword.class), R.id.btnsubmitnewpwd);
        // Started without that intent, the screen sends an empty email rather than failing.
        assertEquals("", logged("CreateNewPasswordApi"));
    }
}
