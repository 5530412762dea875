/*
 * Checks three library replacements under Robolectric: FirebaseJobDispatcher scheduling through
 * JobDriver onto the platform JobScheduler, AndroidNetworking requests through a given
 * OkHttpClient against a local HttpServer, and NtpClient failing when no server answers. The job
 * service stores the tag it ran with in the static ranTag, which the job test then reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANResponse;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class WorkingReplacementsTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  /**
   * Static because Robolectric.setupService creates the service instance, not the test; it is
   * never reset, and only the first test reads it.
   */
  static String ranTag;

  public static class RecordingJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters job) {
      ranTag = job.getTag();
      // Returning false reports that the job has finished and no work is left running.
      return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
      return false;
    }
  }

  @Test
  public void aJobIsScheduledThroughJobSchedulerAndRunsWithItsTag() {
    Context context = RuntimeEnvironment.getApplication();
    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new JobDriver(context));
    dispatcher.mustSchedule(dispatcher.newJobBuilder().setService(RecordingJob.class).setTag("sync")
        .setLifetime(JobLifetime.FOREVER).setConstraints(2).setTrigger(JobTrigger.NOW).setRecurring(true).build());

    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // The pending job is looked up by the tag's hashCode, so JobDriver must derive the job id from
    // the tag that way; the cancel at the end relies on the same id.
    JobInfo info = scheduler.getPendingJob("sync".hashCode());
    assertEquals(RecordingJob.class.getName(), info.getService().getClassName());
    assertTrue(info.isPeriodic());
    assertTrue(info.isPersisted());
    assertEquals(JobInfo.NETWORK_TYPE_ANY, info.getNetworkType());

    // Only the pending job's id and extras reach the service in the platform JobParameters, so the
    // tag that RecordingJob sees must be rebuilt from those.
    Robolectric.setupService(RecordingJob.class).onStartJob(new android.app.job.JobParameters(null, null,
        info.getId(), info.getExtras(), null, null, 0, false, false, false, null, null, null));
    assertEquals("sync", ranTag);

    dispatcher.cancel("sync");
    assertEquals(null, scheduler.getPendingJob("sync".hashCode()));
  }

  @Test
  public void aRefusedJobFailsToSchedule() {
    Context context = RuntimeEnvironment.getApplication();
    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // The shadow scheduler now refuses the id that the tag refused hashes to, so schedule reports
    // failure, and mustSchedule must turn that into ScheduleFailedException.
    Shadows.shadowOf(scheduler).failOnJob("refused".hashCode());
    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new JobDriver(context));
    try {
      dispatcher.mustSchedule(dispatcher.newJobBuilder().setService(RecordingJob.class).setTag("refused").build());
      fail();
    } catch (FirebaseJobDispatcher.ScheduleFailedException expected) {
    }
  }

  @Test
  public void anHttpErrorReachesTheErrorCodeAndASuccessItsBody() throws Exception {
    // Port 0 lets the system pick a free loopback port, which is read back when base is built.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = exchange.getRequestURI().getPath().equals("/ok") ? "done".getBytes() : "no".getBytes();
      exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 503, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      // AndroidNetworking holds its client statically, so this call replaces whatever client an
      // earlier call installed.
      AndroidNetworking.initialize(RuntimeEnvironment.getApplication(), new OkHttpClient());
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      // The 503 must come back as an unsuccessful response that carries the status as its error
      // code, not as a thrown exception.
      ANResponse<String> failed = AndroidNetworking.post(base + "/down").addJSONObjectBody(new JSONObject()).build().executeForString();
      assertFalse(failed.isSuccess());
      assertEquals(503, failed.getError().getErrorCode());
      assertEquals("done", AndroidNetworking.get(base + "/ok").build().executeForString().getResult());
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void noSntpResponderThrowsIOException() throws Exception {
    int silentPort;
    // The socket holds a loopback UDP port but never reads or replies, so the NTP request goes
    // unanswered for as long as the socket stays open.
    try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
      silentPort = silent.getLocalPort();
      try {
        // With a 200 ms connection timeout, the silent host must surface as an IOException rather
        // than a hang.
        NtpClient.build().withNtpHost("127.0.0.1:" + silentPort).withConnectionTimeout(200).initialize();
        fail();
      } catch (IOException expected) {
      }
    }
  }
}
