/*
 * Keeps up to ten downloaded voice clips in a directory on external storage, named voice_ followed
 * by a slot number. An index file holds the next slot to write on its first line and the
 * RecordEntry strings in slot order after it. The process-wide instance reads the index once, when
 * first created. saveVoice writes a clip, replaces the entry in that slot and rewrites the whole
 * index; indexOf and loadVoice find a clip by its entry and read it back.
 */
package com.ZenveVan.cache;

import android.os.Environment;

import com.ZenveVan.RecordEntry;
import com.ZenveVan.util.ErrorLogger;
import com.ZenveVan.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class VoiceCache {
	private static VoiceCache instance = null;
	private final int capacity = 10;
	private ArrayList<RecordEntry> entries = new ArrayList<RecordEntry>();
	private int nextIndex =0;
	private boolean mounted = false;
	private String cacheDir = null;
	private String indexFileName = null;
	public static VoiceCache getInstance(){
		if(instance == null)
			instance = new VoiceCache();
		return instance;
	}
	private VoiceCache(){
		// mounted only checks that the external storage directory exists. When it is false,
		// cacheDir stays null and loadVoice returns null.
		File sdcard = Environment.getExternalStorageDirectory();
		mounted = sdcard.exists();
		BufferedReader reader = null;
		if (mounted){
			cacheDir = sdcard + "/soyecache/VoiceTemp";
			indexFileName = "templist";
			File cacheDirObj = new File(cacheDir);
			if (!cacheDirObj.exists())
				cacheDirObj.mkdirs();
		    try {
				// index file: next slot on the first line, then one entry per line
				if(FileUtils.fileExists(cacheDir,indexFileName)){
				reader = FileUtils.openReaderAt(cacheDir,indexFileName);
					if(reader.ready()){
						nextIndex = Integer.valueOf(reader.readLine());	
					}
					// Reading stops once capacity entries are loaded, so any further lines in the
					// index are ignored.
					while(reader.ready() && entries.size() < capacity){
						entries.add(RecordEntry.parse(reader.readLine()));	
					}
				}
			} catch (Exception e) {
				ErrorLogger.getInstance().log(e);
			}finally{
				FileUtils.closeQuietly(reader);
			}
		}
		}
	
	/**
	 * Linear search using RecordEntry.equals, returning -1 when absent. indexOfKey builds a
	 * two-argument entry, so whether it matches stored entries depends on that equals.
	 */
	public int indexOf(RecordEntry entry){
	  try {
		for(int i = 0;i<entries.size();i++){
			if(entries.get(i).equals(entry)){
				return i;
			}
		}							
	  }catch(Exception ex){
		ErrorLogger.getInstance().log(ex);
		}
		return -1;
	}
	
	public int indexOfKey(String text, String lang) {
		return indexOf(new RecordEntry(text,lang));
	}
	
	public boolean saveVoice(RecordEntry entry, byte[] bytes) {
			FileOutputStream writer = null;
			try {
				String nextName = "";
				// Makes slots cycle: for example, nextIndex 10 becomes 0, so voice_0 and its entry
				// are overwritten.
				if(nextIndex >= capacity){
					nextIndex = nextIndex % capacity;
				}
				nextName = "voice_" + nextIndex;
				if(FileUtils.writeBytes(cacheDir, nextName, bytes)){
					// When the list is full, the entry in the same slot is removed before
					// inserting, so list position keeps matching the file number.
					if(entries.size() >= capacity){
						entries.remove(nextIndex);
					}
				entries.add(nextIndex,entry);				
				nextIndex = nextIndex + 1;	
				// The index is rewritten only after the clip file was written. Its first line is
				// the slot after this one.
				writer = new FileOutputStream(new File(cacheDir,indexFileName));
					writer.write((nextIndex + "\n").getBytes("utf-8"));
					for(RecordEntry g : entries){
						writer.write((g + "\n").getBytes("utf-8"));
					}					
					return true;
				}
			} catch (Exception e) {
				ErrorLogger.getInstance().log(e);
			}finally{
				FileUtils.closeQuietly(writer);
			}
		return false;
	}
	

	public byte[] loadVoice(int index) {
		try {
			if (mounted) {
				byte[] fileContents = FileUtils.readBytes(cacheDir, "voice_"+index);
				// Bytes are returned only when their length equals the entry's timestamp field. An
				// out-of-range index throws, is logged and gives null.
				if(fileContents.length == entries.get(index).timestamp){
					return fileContents;
				}
			}
		}catch (Exception ex) {
			ErrorLogger.getInstance().log(ex);
		}
			return null;
		}
}
