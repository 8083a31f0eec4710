/*
 * Keeps a question/reply cache under soyecache on external storage as line-aligned text files: a
 * main question/reply pair, an added question_add/reply_add pair and a byte-per-line count file. A
 * lookup searches the added file and then the main file, and encodes in its returned index which
 * file matched; getReply decodes that index. A hit in the main file bumps a per-line counter,
 * which a Timer saves every five minutes and close saves once more. compact merges the added rows
 * with the most-hit main rows into new main files, then resizes the counters and starts the timer,
 * so it must run before counters are used.
 */
package com.ZenveVan.cache;

import android.app.Activity;
import android.os.Environment;

import com.ZenveVan.IntByteHolder;
import com.ZenveVan.Question;
import com.ZenveVan.StringPair;
import com.ZenveVan.TextValue;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.FileUtils;
import com.ZenveVan.util.ItemMatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

public class QuestionCache {

	/**
	 * Returns the 0-based number of the first line whose parsed Question the matcher accepts. It
	 * returns -1 when the file is missing, nothing matches or reading fails, and the finally block
	 * also closes the reader on the early return.
	 */
	private int findLine(String fpath, String fn, Question q, ItemMatcher im) {
		BufferedReader br = null;
		try {
			if (cacheAvailable) {
				if (FileUtils.fileExists(fpath, fn)) {
					br = FileUtils.openReaderAt(fpath, fn);
					int lineNo = 0;
					while (br.ready()) {
						String line = br.readLine();
						Question q2 = Question.parse(line);
						if (im.matches(q2, q)) {
							return lineNo;
						}
						lineNo++;
					}
				}
			}
		} catch (Exception ex) {
			ErrorLogger.getInstance().log(ex);
		} finally {
			FileUtils.closeQuietly(br);
		}
		return -1;
	}

	public static Activity activity;
	/**
	 * Set by close; FlushTask checks it so that a timer tick skips its save after closing.
	 */
	boolean closed = false;
	private static QuestionCache instance = null;
	/**
	 * Checked by saveCounts, FlushTask and close so that a second save is skipped while one is in
	 * progress.
	 */
	boolean saving = false;
	/**
	 * Splits the index ranges: indexes below it are added-file lines, and main-file lines are
	 * returned plus this value; compact also uses it as its row cap.
	 */
	private int maxEntries = 3000;
	private boolean cacheAvailable = false;
	private String cacheDir = null;
	private String questionFileName = null;
	private String replyFileName = null;
	private String questionAddFileName = null;
	private String replyAddFileName = null;
	private String countFileName = null;
	private Timer timer = null;
	/**
	 * Holds one hit counter per main-file line, indexed like findLine results on the question
	 * file; it stays null until compact sizes it.
	 */
	private byte[] counts = null;

	private QuestionCache() {
		File sdDir = Environment.getExternalStorageDirectory();
		// Without the external storage directory, the find, read and append methods return -1,
		// null or false, and compact does nothing.
		cacheAvailable = sdDir.exists();
		if (cacheAvailable) {
			cacheDir = sdDir + "/soyecache";
			questionFileName = "question";
			replyFileName = "reply";
			questionAddFileName = "question_add";
			replyAddFileName = "reply_add";
			countFileName = "logcount";
			File dir = new File(cacheDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
	}

	public static QuestionCache getInstance() {
		if (instance == null) {
			instance = new QuestionCache();
		}
		return instance;
	}

	public static void setActivity(Activity activity1) {
		activity = activity1;
	}

	final void saveCounts() {
		// A cache with no counters leaves the count file untouched.
		if (saving || counts.length <= 0) {
			return;
		}
		saving = true;
		FileOutputStream fos = null;
		try {
			// Overwrites the whole file with one byte per main-file line in line order, the format
			// that compact reads back.
			fos = new FileOutputStream(new File(cacheDir, countFileName));
			fos.write(counts);
			fos.flush();
		} catch (Exception ex) {
			ErrorLogger.getInstance().log(ex);
		} finally {
			FileUtils.closeQuietly(fos);
		}
		saving = false;
	}

	//查詢問題
	public int findQuestion(Question q, ItemMatcher im) {
		if (cacheAvailable) {
			int ansIndex = -1;
			try {
				if (FileUtils.fileExists(cacheDir, questionAddFileName)) {
					ansIndex = findLine(cacheDir, questionAddFileName, q, im);
				}

				// The added file is searched first, so an entry present in both files resolves to
				// its added copy and bumps no counter.
				if (ansIndex == -1) {
					if (FileUtils.fileExists(cacheDir, questionFileName)) {
						ansIndex = findLine(cacheDir, questionFileName, q, im);
						if (ansIndex != -1) {
							try {
								// Uses the raw main-file line before the offset is added; an
								// out-of-range index is only logged, and the lookup still
								// succeeds.
								counts[ansIndex]++;
							} catch (Exception ex) {
								ErrorLogger.getInstance().log(ex);
							}
							ansIndex += maxEntries;
						}
					}
				}
			} catch (Exception ex) {
				ErrorLogger.getInstance().log(ex);
			}
			return ansIndex;
		}
		return -1;
	}

	public TextValue getReply(int index) {
		TextValue line = null;
		if (cacheAvailable) {
			int pos = index;
			if (pos < maxEntries) {
				line = readReply(cacheDir, replyAddFileName, pos);
			} else {
				pos -= maxEntries;
				line = readReply(cacheDir, replyFileName, pos);
			}
		}
		return line;
	}

	public TextValue readReply(String fpath, String fn, int line) {
		BufferedReader br = null;
		try {
			if (cacheAvailable) {
				if (FileUtils.fileExists(fpath, fn)) {
					br = FileUtils.openReaderAt(fpath, fn);
					// 到指定行數
					int j = 0;
					while (j < line && br.ready()) {
						br.readLine();
						j++;
					}
					// 讀一行
					if (br.ready()) {
						return TextValue.of(br.readLine());
					}
				}
			}
		} catch (Exception ex) {
			ErrorLogger.getInstance().log(ex);
		} finally {
			FileUtils.closeQuietly(br);
		}
		return null;
	}

	public boolean appendEntry(Question q, TextValue ans) {
		boolean success = true;
		if (cacheAvailable) {
			File questionAddFile = new File(cacheDir, questionAddFileName);
			File replyAddFile = new File(cacheDir, replyAddFileName);
			FileOutputStream questionAddFos = null;
			FileOutputStream replyAddFos = null;
			try {
				questionAddFos = new FileOutputStream(questionAddFile, true);
				replyAddFos = new FileOutputStream(replyAddFile, true);
				// Each call appends one line to each added file, so a question and its reply share
				// a line number, which is how an index picks the reply.
				questionAddFos.write((q.toString() + "\n").getBytes("utf8"));
				replyAddFos.write((ans.toString() + "\n").getBytes("utf8"));
				questionAddFos.flush();
				replyAddFos.flush();
			} catch (Exception ex) {
				ErrorLogger.getInstance().log(ex);
				success = false;
			} finally {
				FileUtils.closeQuietly(questionAddFos);
				FileUtils.closeQuietly(replyAddFos);
			}
		} else {
			success = false;
		}
		return success;
	}

	public TextValue lookupReply(Question q, ItemMatcher im) {
		if (cacheAvailable) {
			try {
				int index = findQuestion(q, im);
				if (index != -1) {
					return getReply(index);
				}
			} catch (Exception ex) {
				ErrorLogger.getInstance().log(ex);
			}
		}
		return null;
	}

	// 對Q&A整合，並做一些垃圾問句題的清理
	public void compact() {
		if (cacheAvailable) {
			BufferedReader br = null;
			BufferedReader br2 = null;
			BufferedReader addQuestionReader = null;
			FileInputStream countReader = null;
			FileOutputStream addQuestionFos = null;
			FileOutputStream addReplyFos = null;
			File questionFile = new File(cacheDir, questionFileName);
			File addQuestionFile = new File(cacheDir, questionAddFileName);
			File replyFile = new File(cacheDir, replyFileName);
			File addReplyFile = new File(cacheDir, replyAddFileName);
			File countFile = new File(cacheDir, countFileName);
			int rowCount = 0;
			try {
				if (addQuestionFile.exists()) {
					addQuestionReader = FileUtils.openReader(addQuestionFile);
					// Counts the existing added rows, capped at maxEntries; they stay first in the
					// new main file and count toward the cap.
					while (addQuestionReader.ready() && rowCount < maxEntries) {
						addQuestionReader.readLine();
						rowCount++;
					}
				}
				IntByteHolder[] idxCount = null;
				if (countFile.exists()) {
					try {
						countReader = new FileInputStream(countFile);
						ArrayList<IntByteHolder> alIdxCount = new ArrayList<IntByteHolder>();
						byte[] fileCounts = new byte[maxEntries];
						// Reads at most maxEntries bytes; an empty file returns -1, so no counter
						// is kept.
						int count = countReader.read(fileCounts);
						for (int i = 0; i < count; i++) {
							if (fileCounts[i] > 0) {
								alIdxCount.add(new IntByteHolder(i, fileCounts[i]));
							}
						}
						idxCount = alIdxCount.toArray(new IntByteHolder[alIdxCount.size()]);
					} catch (Exception ex) {
						ErrorLogger.getInstance().log(ex);
					}
				}
				StringPair[] pairs = null;
				int pos = 0;
				if (idxCount != null && idxCount.length > 0) {
					// Orders the holders from most hits to fewest, so the busiest main lines are
					// copied first.
					Arrays.sort(idxCount, 0, idxCount.length, new UsageComparator(this));
				}
				pairs = new StringPair[maxEntries];
				if (questionFile.exists() && replyFile.exists()) {
					br = FileUtils.openReader(questionFile);
					br2 = FileUtils.openReader(replyFile);
					// Reads questions and replies in step until the shorter file ends, so pos ends
					// as the number of pairs loaded.
					while (br.ready() && br2.ready()) {
						String line1 = br.readLine();
						String line2 = br2.readLine();
						pairs[pos] = new StringPair(line1, line2);
						pos++;
					}
				}
				// Main-file pairs are carried over only when at least one positive counter was
				// read, and they are appended after the existing added rows.
				if (idxCount != null && idxCount.length > 0) {
					addQuestionFos = new FileOutputStream(addQuestionFile, true);
					addReplyFos = new FileOutputStream(addReplyFile, true);
					// most used entries first
					for (int j = 0; j < idxCount.length && rowCount < maxEntries; j++) {
						int theIndex = idxCount[j].number;
						if (pairs[theIndex] != null) {
							String line1 = pairs[theIndex].first;
							String line2 = pairs[theIndex].second;
							// pairs with an empty question or reply are dropped
							if (line1 != null && !line1.equals("") && line2 != null && !line2.equals("")) {
								addQuestionFos.write((line1 + "\n").getBytes("utf8"));
								addReplyFos.write((line2 + "\n").getBytes("utf8"));
								rowCount++;
							}
							// Clearing the slot keeps the second pass from copying the same pair
							// again.
							pairs[theIndex] = null;
						}
					}
					// then the remaining entries in file order
					for (int j = 0; j < pos && rowCount < maxEntries; j++) {
						if (pairs[j] != null) {
							String line1 = pairs[j].first;
							String line2 = pairs[j].second;
							if (line1 != null && !line1.equals("") && line2 != null && !line2.equals("")) {
								addQuestionFos.write((line1 + "\n").getBytes("utf8"));
								addReplyFos.write((line2 + "\n").getBytes("utf8"));
								rowCount++;
							}
						}
					}
					addQuestionFos.flush();
					addReplyFos.flush();
				}
				// The new counters start at zero, one for each row counted toward the merged file.
				counts = new byte[rowCount];
				Arrays.fill(counts, (byte) 0);
			} catch (Exception ex) {
				ErrorLogger.getInstance().log(ex);
			} finally {
				FileUtils.closeQuietly(addQuestionReader);
				FileUtils.closeQuietly(br);
				FileUtils.closeQuietly(br2);
				FileUtils.closeQuietly(countReader);
				FileUtils.closeQuietly(addQuestionFos);
				FileUtils.closeQuietly(addReplyFos);
				// Moves the merged added files onto the main names, so later appends start a new
				// added range.
				if (addQuestionFile.exists()) {
					addQuestionFile.renameTo(questionFile);
				}
				if (addReplyFile.exists()) {
					addReplyFile.renameTo(replyFile);
				}
				if (countFile.exists()) {
					// The old counters refer to the old line order, so the count file is removed.
					countFile.delete();
				}
				// Runs even after an error and starts the periodic save.
				scheduleSave();
			}
		}
	}

	public void close() {
		closed = true;
		if (timer != null) {
			timer.cancel();
		}
		// Writes the counters a last time unless a save is already running.
		if (!saving) {
			saveCounts();
		}
	}

	public void scheduleSave() {
		timer = new Timer();
		// The first save runs after 300000 ms, which is five minutes, and then repeats at that
		// interval on the Timer's own thread.
		timer.schedule(new FlushTask(this), 300000L, 300000L);
	}
}
