package com.pelrezo.ggplay.smcb;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU facts read from /sys and /proc, the way MainActivity.GetTotalMemery reads /proc/meminfo.
 * Frequencies are in kHz; a file that cannot be read gives 0, or "unknown" for the name.
 */
public class UECPUTools {

	private static final String CPU0_FREQ_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

	public static int GetCurCpuFreq() {
		// Values are in kHz, e.g. 1804800 for 1.8048 GHz.
		return readFreq(CPU0_FREQ_DIR + "scaling_cur_freq");
	}

	public static int GetMaxCpuFreq() {
		return readFreq(CPU0_FREQ_DIR + "cpuinfo_max_freq");
	}

	public static int GetMinCpuFreq() {
		return readFreq(CPU0_FREQ_DIR + "cpuinfo_min_freq");
	}

	/**
	 * @return the text after ':' on the "Hardware" line of /proc/cpuinfo (ARM), else on the
	 *         "model name" line (x86), e.g. "Qualcomm Technologies, Inc SDM845"
	 */
	public static String GetCpuName() {
		// Hardware is tried first; x86 cpuinfo has no such line, so model name is the fallback.
		String line = readLine("/proc/cpuinfo", "Hardware");
		if (line == null) {
			line = readLine("/proc/cpuinfo", "model name");
		}
		if (line == null) {
			return "unknown";
		}
		// With no ':' indexOf gives -1, so the whole trimmed line is returned.
		return line.substring(line.indexOf(':') + 1).trim();
	}

	private static int readFreq(String path) {
		// Every line starts with "", so this reads the first line. An empty file gives null and so
		// 0.
		String line = readLine(path, "");
		if (line == null) {
			return 0;
		}
		return Integer.parseInt(line.trim());
	}

	/**
	 * @return the first line of the file that starts with prefix, or null when there is none or
	 *         the file cannot be read
	 */
	private static String readLine(String path, String prefix) {
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(path), 8192);
			String line;
			while ((line = br.readLine()) != null) {
				// Only the first match counts; on multi-core x86 the later model name lines are
				// not read.
				if (line.startsWith(prefix)) {
					return line;
				}
			}
		} catch (IOException e) {
			// No such file on this device (or no access): the caller's fallback is used.
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
