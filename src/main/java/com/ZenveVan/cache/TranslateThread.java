/*
 * Runs a translation request off the main thread and reports through Translator.sendMessage. When
 * source and target differ, the target is non-empty and the source is not auto, it first requests
 * the text from the source side, takes field 0 of the parsed result and requests that text again
 * toward the target. Otherwise it makes a single request. The final response is sent as a Result
 * bundle (code 1), then as raw text (code 2) and as an adapter of AttentionList items (code 3). A
 * null response or any exception sends code -2.
 */
package com.ZenveVan.cache;

import android.os.Bundle;
import android.widget.SimpleAdapter;

import com.ZenveVan.NetworkUtils;
import com.ZenveVan.GoogleTranslator.R;
import com.ZenveVan.util.ErrorLogger;

class TranslateThread extends Thread {
	private final String encodedText;
	private final String sourceLang;
	private final String targetLang;
	final Translator translator;
	TranslateThread(Translator translator,String encodedText,String sourceLang,String targetLang){
		this.translator = translator;
		this.encodedText = encodedText;
		this.sourceLang = sourceLang;
		this.targetLang = targetLang;
	}
	@Override
	public void run(){

		try{
		// Stays true only when the two-step path got a usable first response. False means strtemp
		// must come from the final response instead.
		boolean tempBool = true;
	    String request_url = "http://translate.google.com/translate_a/t?client=t&text=" + encodedText + "" + sourceLang + "" + targetLang;
	    String strtemp = "";
	    if(!sourceLang.equals(targetLang) && !targetLang.equals("") && !sourceLang.equals("auto")){
	    	request_url = "http://translate.google.com/translate_a/t?client=t&text=" + encodedText + ""+ sourceLang + "";
	        byte[] result =NetworkUtils.httpGet(request_url);
	        if(result != null)
	        {
	        	String textSound = new String(result);
	        	String[] tempArray = translator.splitFields(4 , translator.getJsonString(0,textSound));
	            // Field 2 of the first response is kept, so SourceCode reflects the first step
	            // rather than the second.
	            strtemp = translator.getJsonString( 2 , textSound );
	            if(tempArray != null)
	            	 request_url = "http://translate.google.com/translate_a/t?client=t&text=" + NetworkUtils.urlEncode(tempArray[0]) + "" +targetLang;
	            else tempBool = false;
	        }else tempBool = false;
	        }else tempBool = false;
	        byte[] result =NetworkUtils.httpGet(request_url);

	        // With a null response only code -2 is sent, and no partial result goes out.
	        if(result == null) translator.sendMessage(-2, null);
	        else{
	        	String textSound = new String(result);
				  Bundle bundle = new Bundle();
				  String[] tempList = translator.splitFields( 4 , translator.getJsonString(0,textSound) );
				  bundle.putStringArray("Result", tempList);
				  if( !tempBool ) strtemp = translator.getJsonString( 2 , textSound );
				  // An empty field 2 is sent as a null SourceCode array, so receivers must handle
				  // null.
				  if(strtemp.equals("")) bundle.putStringArray("SourceCode", null);
				  else bundle.putStringArray("SourceCode", new String[]{strtemp});
				  translator.sendMessage(1,bundle);
				  SimpleAdapter result1 = null, tempResult;
				  // Result field 2 holds segments shaped text&#Latin@transliteration&#part@, built
				  // by splitFields. Each segment adds one AttentionList item, and result1 keeps
				  // only the adapter returned by the last one.
				  if(!tempList[2].equals("")){
					  tempList = tempList[2].split("&#part@");
					  for(int i = 0;i < tempList.length;i++){
					  String[] latList = tempList[i].split("&#Latin@");
					  result1 = AttentionList.getInstance().addItem(translator.activity.getString(R.string.Net_TranLatinChar),latList[0],latList[1]);
					  }
					  }
					  // buildAdapters keeps adding dictionary items from field 1 and returns the
					  // newest adapter, or result1 when it adds nothing.
					  tempResult = translator.buildAdapters(translator.getJsonString( 1 , textSound ),result1);
					  translator.sendMessage(2,textSound);
					  translator.sendMessage(3,tempResult);
	        }        
		}catch(Exception ex){
			ErrorLogger.getInstance().log(ex);
			translator.sendMessage(-2,null);
		}
  	}
  }
