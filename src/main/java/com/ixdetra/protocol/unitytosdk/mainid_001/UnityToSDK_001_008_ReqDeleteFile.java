/*
 * Deletes a file or directory that Unity names in JSON after checking that it exists, then reports
 * back. _process parses filePath and callbackId, defaulting to an empty path and 0. Only the
 * success reply carries data: the path and callbackId from makeRealData. Every failure, whether a
 * parse error, an empty path or a missing file, is committed with null.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.file.CKFileMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_008_ReqDeleteFile implements CKUnityCallBackInterface
{

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		CKLogMgr.getInstance().log("Unity调用SDK 请求删除文件 _data:", _params);

		_process(_committer, _params);
	}

	private void _process(final CKUnityCommitter _committer, String _params)
	{
		String _filePath = "";
		int _callbackId = 0;
		try
		{
			JSONObject _jsonObject = new JSONObject(_params);
			if (_jsonObject.has("filePath"))
			{
				_filePath = _jsonObject.getString("filePath");
			}

			if (_jsonObject.has("callbackId"))
			{
				_callbackId = _jsonObject.getInt("callbackId");
			}

		} catch (JSONException _e)
		{
			_committer.commitFail(null);
			_e.printStackTrace();
			return;
		}

		// An empty path, including one left by a missing filePath key, fails without touching the
		// file system.
		if (_filePath.isEmpty())
		{
			CKLogMgr.getInstance().log("_filePath ==null");
			_committer.commitFail(null);
		} else
		{
			if (CKFileMgr.getInstance().isExists(_filePath))
			{
				CKLogMgr.getInstance().log("判断要删除的文件存在，则删除成功", _filePath);
				// Existence is checked only before deleting. Success is committed right after the
				// call, with no second existence check.
				CKFileMgr.getInstance().deleteFileAndDir(_filePath, false);
				_committer.commitSuc(makeRealData(_filePath,_callbackId));
			} else
			{
				CKLogMgr.getInstance().log("判断要删除的文件不存在，则删除失败", _filePath);
				_committer.commitFail(null);
			}

		}

	}

	public String makeRealData(String _filePath, int _callbackId)
	{
		JSONObject _realData = new JSONObject();
		try
		{
			_realData.put("callbackId", _callbackId);
			_realData.put("filePath", _filePath);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity配置：" + _realData.toString());

		return _realData.toString();
	}
}
