/*
 * Singleton logger that writes to the Android log under one fixed tag. logError always writes at
 * error level. Both log overloads write at verbose level only after setIsDebug(true), because the
 * switch starts off.
 */
package com.log.quick;

import android.util.Log;

/**SDK日志(SDK专用)
* 
* @name SDKLogMgrByQuick
* 
*/
public final class SDKLogMgrByQuick {
	
	//日志TAG
	private String _m_sLogTag = "sdklog";
	
	//日志开关
	private boolean _m_bIsDebug = false;
	
	//单例
	private static SDKLogMgrByQuick _m_instance = new SDKLogMgrByQuick();
	
	/**获取单例对象
	 */
	public static SDKLogMgrByQuick getInstance()
	{
		// The field is set when the class loads, so this fallback branch does not normally run.
		if(_m_instance==null)
	    {
		  _m_instance = new SDKLogMgrByQuick();
	    }
		
		return _m_instance;
	}
	
	/**设置是否输出Log
	 * @param  _isDebug 是否输出
	 */
	public void setIsDebug(boolean _isDebug)
	{
		_m_bIsDebug = _isDebug;
	}
	
	/**打印错误列表
	 * @param  _infoPool 错误消息列表
	 */
	public void logError(String... _infoPool)
	{
		// Error logging ignores the debug switch; only a null or empty argument list is skipped.
		if(_infoPool==null || _infoPool.length<1)
		{
			return;
		}						
	
		String _content="";
		for (int i=0;i<_infoPool.length;i++)
		{
			// Pieces are joined with no separator, so ("a=","1") logs "a=1". A null element
			// appears as the text "null".
			_content += _infoPool[i];
		}
		Log.e(_m_sLogTag, _content);
	}

	
	/**打印日志列表
	 * @param _infoPool 多个日志字符串
	 */
	public void log(String... _infoPool)
	{	
		// The debug check comes first, so with debug off even an empty call does nothing.
		if(_m_bIsDebug)
		{			
			if(_infoPool==null || _infoPool.length<1)
			{
				return;
			}		
		
			String _content="";
			for (int i=0;i<_infoPool.length;i++)
			{
				_content += _infoPool[i];
			}
	        Log.v(_m_sLogTag, _content);
		}
	}
	
	/**打印日志
	 * @param _sInfo 日志信息
	 */
	public void log(String _sInfo)
	{		
		if(_m_bIsDebug)
		{
			// Null or empty text is skipped rather than logged as a blank line.
			if(_sInfo!=null && _sInfo.length()>=1)
			{	
				Log.v(_m_sLogTag, _sInfo);
			}
		}
	}		
}
