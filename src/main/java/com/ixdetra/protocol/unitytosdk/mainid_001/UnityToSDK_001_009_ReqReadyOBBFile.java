/*
 * Copies one file out of the OBB to a target path that Unity names in JSON, then reports the
 * result. It takes the same steps as the assets copy handler: parse srcFilePath, targetFilePath
 * and callbackId, copy, then treat an existing target as success. Every reply echoes the three
 * fields through makeRealData.
 */
package com.ixdetra.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.file.CKFileMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.ixdetra.activity.IxdeTraActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_009_ReqReadyOBBFile implements CKUnityCallBackInterface
{

	@Override
	public void onCallBack(final CKUnityCommitter _committer, String _params)
	{
		CKLogMgr.getInstance().log("UnityToSDK_001_009_ReqReadyOBBFile Unity调用SDK 获取OBB下资源的FileStream _data:", _params);

		_process(_committer, _params);
	}

	private void _process(final CKUnityCommitter _committer, String _params)
	{
		String _srcFilePath = "";
		String _targetFilePath = "";
		// Missing keys leave empty paths and callbackId 0. A parse error replies with whatever was
		// read before the failing key.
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
			_committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
			_e.printStackTrace();
			return;
		}

		// If either path is empty, the copy is skipped and the request fails at once.
		if (!_srcFilePath.isEmpty() && !_targetFilePath.isEmpty())
		{
			CKLogMgr.getInstance().log("开始拷贝资源：", _srcFilePath, " 到目标路径下：", _targetFilePath);
			// The source gets an "assets/" prefix before the copy, so srcFilePath "data/a.bin" is
			// read as "assets/data/a.bin". The reply still reports the unprefixed "data/a.bin".
			CKFileMgr.getInstance().copyFilesForOBB(IxdeTraActivity.getInstance(),"assets/"+ _srcFilePath, _targetFilePath);
			CKLogMgr.getInstance().log("拷贝资源完成："+_srcFilePath, " 到目标路径下：", _targetFilePath);

			// The copy's own result is not checked; success means only that targetFilePath exists
			// afterwards.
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
