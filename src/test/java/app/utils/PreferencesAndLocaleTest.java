/*
 * Robolectric tests for AppPreference defaults and stored values, and for LocaleUtils' language
 * choice and date formats. Every test reads preferences through AppPreference.get on the
 * application context, so values written by one call are seen by later calls in the same test. The
 * loopback rule is in place before any of this runs.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class PreferencesAndLocaleTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  private Context context;

  @Before
  public void freshPreferences() throws Exception {
    context = RuntimeEnvironment.getApplication();
  }

  @Test
  public void checkinDaysReadMinusOneUntilStoredAndCoinsKeepTheirTotals() {
    AppPreference prefs = AppPreference.get(context);
    // Day-based fields read -1 until something stores a day, while counters such as reward points
    // and consecutive days start at 0.
    assertEquals(-1, prefs.getDayCheckinBefore());
    assertEquals(-1, prefs.getYesterday());
    assertEquals(-1, prefs.getDayShowShare());
    assertEquals(0, prefs.getRewardPoint());
    assertEquals(0, prefs.getConsecutiveDay());

    // The check-in day is stored as today's day of the month, the same value TimeUtils gives on
    // reading it back.
    prefs.setDayCheckinBefore(TimeUtils.getDayOfMonth());
    prefs.setConsecutiveDay(3);
    prefs.setRewardPoint(180);
    prefs.setTimeShare(2);
    assertEquals(TimeUtils.getDayOfMonth(), prefs.getDayCheckinBefore());
    assertEquals(3, prefs.getConsecutiveDay());
    assertEquals(180, prefs.getRewardPoint());
    assertEquals(2, prefs.getTimeShare());
  }

  @Test
  public void currentServerFallsBackToTheOptimalLocationAndSettingsDefaultOn() throws Exception {
    AppPreference prefs = AppPreference.get(context);
    // With nothing stored, the current server reads "Optimal location", and the notification
    // widget and security function start enabled.
    assertEquals("Optimal location", prefs.getCurrentServer());
    assertTrue(prefs.isShowNotificationWidget());
    assertTrue(prefs.isSecurityFunctionEnabled());
    assertFalse(prefs.isRated());
    prefs.setCurrentServer("Japan");
    prefs.showNotificationWidget(false);
    prefs.rateApp();
    assertEquals("Japan", prefs.getCurrentServer());
    Field held = AppPreference.class.getDeclaredField("contextWeakReference");
    held.setAccessible(true);
    ((java.lang.ref.WeakReference<?>) held.get(prefs)).clear(); // the first screen's context, collected
    assertEquals("Japan", prefs.getCurrentServer());
    assertFalse(prefs.isShowNotificationWidget());
    assertTrue(prefs.isRated());
  }

  @Test
  public void languageChoiceIsStoredAndApplied() {
    // Index 2 selects Russian: the method returns the locale, stores the index, and applies the
    // locale to the context's configuration.
    assertEquals(new Locale("ru"), LocaleUtils.updateLocale(context, 2));
    assertEquals(2, AppPreference.get(context).getSelectedLanguageIndex());
    assertEquals("Русский", LocaleUtils.getLanguage(context));
    assertEquals("ru", context.getResources().getConfiguration().locale.getLanguage());
    // applyLanguage with index 10 returns a context set to Japanese. The stored selection stays at
    // 2, as the next check shows.
    assertEquals("ja", LocaleUtils.applyLanguage(context, 10).getResources().getConfiguration().locale.getLanguage());

    // An index of -1 leaves the stored selection unchanged.
    LocaleUtils.updateLocale(context, -1);
    assertEquals(2, AppPreference.get(context).getSelectedLanguageIndex());
  }

  @Test
  public void dateFormatFollowsTheLanguage() {
    // Portuguese for Portugal gets a numeric day/month pattern, other Portuguese gets the "d de
    // MMM" form, and a null locale falls back to "MMM d".
    assertEquals("d/MM", LocaleUtils.getTimeFormat(new Locale("pt", "PT")));
    assertEquals("d 'de' MMM", LocaleUtils.getTimeFormat(new Locale("pt")));
    assertEquals("MMM d", LocaleUtils.getTimeFormat(null));
  }
}
