/*
 * Copies one file from the app's assets to a target path that Unity names in JSON, then reports
 * the result. onCallBack logs the raw params and hands them to _process. _process parses
 * srcFilePath, targetFilePath and callbackId, runs the copy, then judges success by whether the
 * target exists. Every reply, success or failure, goes through makeRealData, so Unity always gets
 * the three fields back.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.file.CKFileMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_007_ReqReadyStreamingAssetFile implements CKUnityCallBackInterface
{

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		CKLogMgr.getInstance().log("Unity调用SDK 获取StreamingAsset下资源的FileStream _data:", _params);

		_process(_committer, _params);
	}

	private void _process(final CKUnityCommitter _committer, String _params)
	{
		// Missing keys keep these defaults: empty paths and callbackId 0. A request without
		// callbackId is therefore answered with 0.
		String _srcFilePath = "";
		String _targetFilePath = "";
		int _callbackId = 0;
		try
		{
			JSONObject _jsonObject = new JSONObject(_params);
			if (_jsonObject.has("srcFilePath"))
			{
				_srcFilePath = _jsonObject.getString("srcFilePath");
			}

			if (_jsonObject.has("targetFilePath"))
			{
				_targetFilePath = _jsonObject.getString("targetFilePath");
			}

			if (_jsonObject.has("callbackId"))
			{
				_callbackId = _jsonObject.getInt("callbackId");
			}

		} catch (JSONException _e)
		{
			// A parse error still replies with the fields read before it. For example, valid paths
			// with a non-numeric callbackId report both paths and callbackId 0.
			_committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
			_e.printStackTrace();
			return;
		}

		// If either path is empty, the copy is skipped and the request fails at once.
		if (!_srcFilePath.isEmpty() && !_targetFilePath.isEmpty())
		{
			CKLogMgr.getInstance().log("开始拷贝资源：", _srcFilePath, " 到目标路径下：", _targetFilePath);
			CKFileMgr.getInstance().copyFilesForAssets(IxdeTraActivity.getInstance(), _srcFilePath, _targetFilePath);
			CKLogMgr.getInstance().log("拷贝资源完成："+_srcFilePath, " 到目标路径下：", _targetFilePath);

			// Success is decided only by whether targetFilePath exists after the copy; the copy
			// call's own result is not checked here.
			if (CKFileMgr.getInstance().isExists(_targetFilePath))
			{
				// 存在
				CKLogMgr.getInstance().log("判断该文件存在 ", _targetFilePath, " 说明拷贝成功");
				_committer.commitSuc(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
			} else
			{
				// 不存在
				CKLogMgr.getInstance().log("判断该文件不存在 ", _targetFilePath, " 说明拷贝失败");
				_committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
			}
		} else
		{
			CKLogMgr.getInstance().log("_targetFilePath ==null || _srcFilePath == null commitFail");
			_committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
		}

	}

	public String makeRealData(String _srcFilePath, String _targetFilePath, int _callbackId)
	{
		JSONObject _realData = new JSONObject();
		try
		{
			_realData.put("callbackId", _callbackId);
			_realData.put("targetFilePath", _targetFilePath);
			_realData.put("srcFilePath", _srcFilePath);

		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回Unity配置：" + _realData.toString());

		return _realData.toString();
	}
}
