/*
 * Checks file uploads the engine asks for. An asynchronous upload first reports to /net and then
 * sends the file to /net/upload with the report's id. The synchronous dump-log call uploads to
 * /crashlog/uploadLog before it returns, and skips files over the size limit.
 */
package com.snail.util;

import com.android.gl2jni.GL2JNILib;
import com.sdk.jni.CProjectInvokeMessage;
import com.sdk.jni.CProjectToAndroid;
import com.sdk.utils.CVarList;
import com.sdk.utils.SDCardScanner;
import com.snail.Wait;
import com.tortetro.AppLauncher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	private StandInServer server;

	@Before
	public void launch() {
		server = StandInServer.start();
		server.reset();
		Engine.reset();
		AppLauncher.launch();
	}

	/**
	 * Writes size bytes cycling a to z and returns them for comparing with the uploaded body. The
	 * name is appended to the disk dir as is, and its parent folders are made first.
	 */
	private static byte[] write(String name, int size) throws IOException {
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			bytes[i] = (byte) ('a' + i % 26);
		}
		File file = new File(SDCardScanner.getDiskDir() + name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		return bytes;
	}

	/** The engine's synchronous call (its answer is an empty list, which Engine.invoke can't decode). */
	private static void uploadDumpLog(String path, String id) throws Exception {
		CVarList args = new CVarList();
		args.addString(path);
		args.addString(id);
		GL2JNILib.InvokePlatFuncSync(CProjectInvokeMessage.PLATFORM_SYNC_CALL_UPLOAD_DUMP_LOG_FILE.ordinal(),
				CVarList.encodeByteArray(args));
	}

	@Test
	public void uploadFileReportsTheNetworkThenSendsTheFileWithTheIdAnswered() throws Exception {
		byte[] log = write("logs/game.log", 3000);

		// Arguments: the path under the disk dir, 100, two empty strings, and the text that
		// arrives as params.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_UPLOAD_FILE, "logs/game.log", 100, "", "", "role=r1");

		// Waiting for the upload, which comes after the report, means the report is already
		// recorded.
		assertTrue(Wait.until(() -> !server.requests("/net/upload").isEmpty()));
		StandInServer.Request net = server.requests("/net").get(0);
		assertEquals("59", net.form.get("gameId"));
		assertEquals("googleplay", net.form.get("channel"));
		assertEquals("1.0.0", net.form.get("version"));
		assertEquals("0", net.form.get("type"));
		assertEquals("role=r1", net.form.get("params"));
		StandInServer.Request upload = server.requests("/net/upload").get(0);
		assertArrayEquals(log, upload.body);
		// The upload carries the file's bare name without its folder.
		assertEquals("game.log", upload.query.get("name"));
		// the stand-in counts report ids up: the next one follows the one the upload carries
		String next = new JSONObject(HttpUtil.postForm(StandInServer.BASE + "/net",
				Collections.<String, String>emptyMap())).getString("id");
		// Example: if this extra report gets id 5, the upload must have carried 4.
		assertEquals(Integer.parseInt(next) - 1, Integer.parseInt(upload.query.get("id")));
	}

	@Test
	public void dumpLogUploadIsDoneWhenTheEngineCallReturns() throws Exception {
		byte[] dump = write("dump.log", 2000);

		// No waiting is needed: the synchronous call returns only after the upload is made.
		uploadDumpLog("dump.log", "77");

		List<StandInServer.Request> uploads = server.requests("/crashlog/uploadLog");
		assertEquals(1, uploads.size());
		assertEquals("77", uploads.get(0).query.get("id"));
		assertArrayEquals(dump, uploads.get(0).body);
	}

	@Test
	public void fileOverTheSizeLimitIsNotSent() throws Exception {
		// LogConfig's limit is 1024 KB
		write("dump.log", 1024 * 1024 + 1);

		// 1024 × 1024 + 1 = 1048577 bytes is one byte over 1024 KB, so no upload happens.
		uploadDumpLog("dump.log", "78");

		assertTrue(server.requests("/crashlog/uploadLog").isEmpty());
	}
}
