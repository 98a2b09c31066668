/*
 * Covers public entry points outside the editor screens: a Google sign-in account parsed from a
 * hand-built parcel, ResourceHelper's colour-state-list lookup and cache, ComponentProvider
 * assembling a component through a resolver, and EditorSession construction. field and account
 * build the nested header-and-size layout the parcel reader expects, patching each size after its
 * payload is written so sizes are exact. Parcels are rewound to position 0 before they are handed
 * to the creator.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import app.appcompat.resources.ResourceHelper;
import auth.signin.GoogleSignInAccountCreator;
import builder.ComponentBuilder;
import components.ComponentResolver;
import config.ConfigHolder;
import core.ComponentType;
import parceling.ParcelReader;
import provider.ComponentProvider;
import session.EditorSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * A sign-in account from a parcel, ResourceHelper, ComponentProvider and
 * EditorSession.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a field in the safe-parcel layout: its id and 0xffff in the header, then its size.
     */
    private static void field(Parcel parcel, int id, Consumer<Parcel> value) {
        // The header int puts the id in the low 16 bits and 0xffff in the high half; for id 4 it
        // is 0xffff0004.
        parcel.writeInt(0xffff0000 | id);
        int sizeAt = parcel.dataPosition();
        // Placeholder for the size, overwritten once the payload's length is known.
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        value.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // Seeks back to patch in the payload's byte count, then returns to the end so the next
        // field is appended instead of overwriting this one.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * An object of the given fields, its header's size stretched or shrunk by sizeChange.
     */
    private static Parcel account(int sizeChange, Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // The outer header wraps all fields as one object; its size is first written exactly by
        // field.
        field(parcel, 20293, fields);
        int end = parcel.dataPosition();
        parcel.setDataPosition(4);
        // Rewrites the outer size at offset 4, just after the header int, as the bytes after
        // header and size, end - 8, plus sizeChange. With 40 bytes of fields end is 48, so 0 keeps
        // 40 and -4 gives 36, cutting into the last field.
        parcel.writeInt(end - 8 + sizeChange);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void anAccountIsReadFromFieldsInAnyOrderTheLaterOfARepeatedIdWinning() {
        Parcel parcel = account(0, p -> {
            // Fields come out of id order, id 99 is one the account does not read, and id 4 is
            // written twice so the second email must win.
            field(p, 4, q -> q.writeString("old@example.com"));
            field(p, 12, q -> q.writeString("Sky"));
            field(p, 2, q -> q.writeString("id-7"));
            field(p, 99, q -> q.writeLong(5L));
            field(p, 1, q -> q.writeInt(3));
            field(p, 3, q -> q.writeString("token"));
            field(p, 5, q -> q.writeString("Ann Sky"));
            field(p, 6, q -> Uri.writeToParcel(q, Uri.parse("https://example.com/ann.png")));
            field(p, 7, q -> q.writeString("code"));
            field(p, 8, q -> q.writeLong(1700000000L));
            field(p, 9, q -> q.writeString("hidden"));
            field(p, 10, q -> q.writeTypedList(Arrays.asList(new Scope("email"), new Scope("profile"))));
            field(p, 11, q -> q.writeString("Ann"));
            field(p, 4, q -> q.writeString("ann@example.com"));
        });
        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel);
        assertEquals(3, account.versionCode);
        assertEquals("id-7", account.id);
        assertEquals("token", account.idToken);
        assertEquals("ann@example.com", account.email);
        assertEquals("Ann Sky", account.displayName);
        assertEquals(Uri.parse("https://example.com/ann.png"), account.photoUrl);
        assertEquals("code", account.serverAuthCode);
        assertEquals(1700000000L, account.expirationTimeSecs);
        assertEquals("hidden", account.obfuscatedIdentifier);
        assertEquals(Arrays.asList(new Scope("email"), new Scope("profile")), account.grantedScopes);
        assertEquals("Ann", account.givenName);
        assertEquals("Sky", account.familyName);
    }

    @Test
    public void aFieldEndingPastTheObjectsEndOrAHeaderThatIsNoObjectHeaderFails() {
        GoogleSignInAccountCreator creator = new GoogleSignInAccountCreator();
        // sizeChange -4 makes the last field end 4 bytes past the object's declared end, which
        // must fail.
        assertThrows(ParcelReader.ParseException.class, () -> creator.createFromParcel(account(-4, p -> {
            field(p, 2, q -> q.writeString("id-7"));
            field(p, 8, q -> q.writeLong(1L));
        })));
        Parcel notAnObject = account(0, p -> field(p, 99, q -> q.writeLong(5L)));
        // account leaves the position at 0, so this overwrites the outer header with id 0x1234,
        // making the object header unrecognised.
        notAnObject.writeInt(0xffff0000 | 0x1234);
        notAnObject.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> creator.createFromParcel(notAnObject));
        // An empty parcel has no header at all and must fail the same way.
        assertThrows(ParcelReader.ParseException.class, () -> creator.createFromParcel(Parcel.obtain()));
    }

    @Test
    public void colourListsComeFromTheResourceAndTheCacheHoldsOnlyUnderItsConfiguration() {
        int selector = androidx.appcompat.R.color.abc_secondary_text_material_light;
        ColorStateList list = ResourceHelper.getColorStateList(app, selector);
        // The appcompat selector resolves to a list with state-dependent colours.
        assertTrue(list.isStateful());
        ResourceHelper.addColorStateListToCache(app, selector, list);
        assertSame(list, ResourceHelper.getCachedColorStateList(app, selector));
        // Changing the configuration to landscape must hide the cached entry, showing the cache is
        // kept per configuration.
        RuntimeEnvironment.setQualifiers("+land");
        assertNull(ResourceHelper.getCachedColorStateList(app, selector));
        assertNotNull(ResourceHelper.getDrawable(app, R.drawable.ic_tool));
    }

    @Test
    public void theProviderBuildsAComponentFromTheThreeResolvedPartsAndASessionIsMade() {
        ComponentType type = new ComponentType();
        ConfigHolder config = new ConfigHolder();
        ComponentResolver resolver = new ComponentResolver() {
            @Override
            public <T> T resolve(Class<T> wanted) {
                // Returns the type and config for their classes and the application for any other
                // class, which the provider uses as the context.
                return wanted.cast(wanted == ComponentType.class ? type : wanted == ConfigHolder.class ? config : app);
            }
        };
        ComponentBuilder.Component component = (ComponentBuilder.Component) ComponentProvider.INSTANCE.create(resolver);
        assertSame(type, component.type);
        assertSame(app, component.context);
        assertSame(config, component.config);
        // Only checks that a session can be built from an empty list, an empty bundle and default
        // options.
        assertNotNull(new EditorSession(app, new ArrayList<>(), new Bundle(), new options.EditorOptions()));
    }
}
