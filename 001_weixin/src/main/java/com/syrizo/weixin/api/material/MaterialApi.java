/*
 * Client for the permanent-material endpoints: adding news, video and other media, fetching,
 * deleting and updating material, and reading counts and paged lists. Most methods use the
 * injected RestTemplate, passing the token (and for uploads the media type) as positional URI
 * template variables. Each then hands the decoded body to WeixinException.isSuccess. getMaterial
 * works differently: it formats its URL with MessageFormat and posts raw JSON through HttpsClient.
 * It then sorts the reply by content type into a news, video or file result, and downloads the
 * video body with HttpClient.
 */
package com.syrizo.weixin.api.material;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.HttpResponse;
import com.syrizo.weixin.entity.material.dto.NewsContent;
import com.syrizo.weixin.entity.material.dto.VideoMaterialDto;
import com.syrizo.weixin.entity.material.req.AddNewsReq;
import com.syrizo.weixin.entity.material.req.AddVideoReq;
import com.syrizo.weixin.entity.material.req.ModifyNewsReq;
import com.syrizo.weixin.entity.material.resp.AddMaterialResp;
import com.syrizo.weixin.entity.material.resp.AddNewsResp;
import com.syrizo.weixin.entity.material.resp.GetMaterialCountResp;
import com.syrizo.weixin.entity.material.resp.GetMaterialResp;
import com.syrizo.weixin.entity.material.resp.MaterialResp;
import com.syrizo.weixin.entity.media.Attachment;
import com.syrizo.weixin.enums.WxMediaType;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.HttpClient;
import com.syrizo.weixin.utils.HttpsClient;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Component
public class MaterialApi {
    private static final Logger log = LoggerFactory.getLogger(MaterialApi.class);

    @Autowired
    private RestTemplate restTemplate;
    
    /**
     * These URLs, except getMaterialUrl, are used as RestTemplate URI templates, so their
     * placeholders are expanded in order from the trailing arguments: the token first, then the
     * media type for addUrl. getMaterialUrl goes through MessageFormat instead, where the token is
     * {0}.
     */
    @Value("${wx.material.news.add}")
    private String addNewsUrl;

    @Value("${wx.material.add}")
    private String addUrl;
    
    @Value("${wx.material.get}")
    private String getMaterialUrl;
    
    @Value("${wx.material.del}")
    private String delMaterialUrl;
    
    @Value("${wx.material.update}")
    private String updateMaterialUrl;

    @Value("${wx.material.count}")
    private String countUrl;
    
    @Value("${wx.material.list}")
    private String listUrl;
    
    
    public static void main(String[] args) {
        SimpleClientHttpRequestFactory httpRequestFactory = new SimpleClientHttpRequestFactory();
        SocketAddress address = new InetSocketAddress("127.0.0.1",8888);
        Proxy proxy = new Proxy(Proxy.Type.HTTP,address);
        httpRequestFactory.setProxy(proxy);

        File file = new File("C:\\Users\\user\\Desktop\\sample.pdf");
        FileSystemResource resource = new FileSystemResource(file);

        MultiValueMap<String, Object> param = new LinkedMultiValueMap<>();
        param.add("media",resource);
        param.add("filename",file.getName());
        HttpEntity<MultiValueMap<String, Object>> httpEntity = new HttpEntity<>(param);
        RestTemplate restTemplate = new RestTemplate(httpRequestFactory);
        ResponseEntity<String> resp = restTemplate.exchange("http://localhost:8090/upload", HttpMethod.POST,
                httpEntity,String.class);
        System.out.println(resp.getBody());
    	
    	String json = "{\"title\":\"TITLE\",\"description\":\"DESCRIPTION\",\"down_url\":\"DOWN_URL\"}";
        JSONObject result = JSONObject.parseObject(json);
        if(result.containsKey("news_item")){
        	NewsContent content = JSONObject.parseObject(json, NewsContent.class);
        	System.out.println(content);
        }else if(result.containsKey("down_url")){       	
        	VideoMaterialDto videoMaterialDto = JSONObject.parseObject(json,VideoMaterialDto.class);
        	System.out.println(videoMaterialDto);
        }
    }

    /**
     * Posts the AddNewsReq as UTF-8 JSON. accessToken is the only URI variable, and the checked
     * body is returned whole.
     */
    public AddNewsResp addNews(@NonNull String accessToken,@NonNull AddNewsReq req)
            throws WeixinException {
    	HttpHeaders headers = new HttpHeaders();
    	   headers.setContentType(MediaType.APPLICATION_JSON_UTF8);	    
    	   HttpEntity<AddNewsReq> request = new HttpEntity<>(req, headers);
    	   ResponseEntity<AddNewsResp> resp = restTemplate.postForEntity(addNewsUrl, request, AddNewsResp.class,accessToken);
    	   AddNewsResp result = resp.getBody();
           WeixinException.isSuccess(result);
           return result;
    }
    
    /**
     * Builds a multipart form with the file under media, its name, and the AddVideoReq under
     * description. Because one part is a Resource, RestTemplate's form converter sends multipart.
     * The second URI variable is fixed to the video media type, whatever the caller holds.
     */
    public AddMaterialResp addVideo(@NonNull String accessToken, @NonNull File file,@NonNull AddVideoReq req)
            throws WeixinException {
        FileSystemResource resource = new FileSystemResource(file);
        MultiValueMap<String, Object> param = new LinkedMultiValueMap<>();
        param.add("media",resource);
        param.add("filename",file.getName());
        param.add("description", req);
        HttpEntity<MultiValueMap<String, Object>> httpEntity = new HttpEntity<>(param);
        ResponseEntity<AddMaterialResp> resp = restTemplate.exchange(addUrl, HttpMethod.POST, httpEntity,
                AddMaterialResp.class,accessToken,WxMediaType.Video.getValue());
        AddMaterialResp result = resp.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * Sends the same multipart upload as addVideo without the description part. The caller's
     * WxMediaType fills the second URI variable, so one addUrl template serves every value of the
     * enum.
     */
    public AddMaterialResp addMaterial(@NonNull String accessToken, @NonNull WxMediaType type,@NonNull File file)
            throws WeixinException {
        FileSystemResource resource = new FileSystemResource(file);
        MultiValueMap<String, Object> param = new LinkedMultiValueMap<>();
        param.add("media",resource);
        param.add("filename",file.getName());
        HttpEntity<MultiValueMap<String, Object>> httpEntity = new HttpEntity<>(param);
        ResponseEntity<AddMaterialResp> resp = restTemplate.exchange(addUrl, HttpMethod.POST, httpEntity,
                AddMaterialResp.class,accessToken,type.getValue());
        AddMaterialResp result = resp.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
    
    /**
     * The result's type field tells which member is filled: 1 news, 2 video, 3 attachment. A JSON
     * reply that holds neither news_item nor down_url leaves type unset. Besides WeixinException,
     * the method passes on checked exceptions from HttpsClient and from reading the stream.
     */
    public GetMaterialResp getMaterial(@NonNull String accessToken,@NonNull String mediaId) 
    		throws GeneralSecurityException, IOException, WeixinException{
        log.info("get material with media_id={}", mediaId);
        String url = MessageFormat.format(getMaterialUrl, accessToken);
        Map<String,String> map = Maps.newHashMap();
        map.put("media_id", mediaId);
        // The body is serialized here with Jackson because HttpsClient takes a finished JSON
        // string, not an object.
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(map);
        HttpsClient client = new HttpsClient();
        HttpResponse response = client.requestHttps(url, json);
        // A missing reply is passed to isSuccess as -1. The null return is reached only if that
        // call comes back normally.
        if (response == null) {
        	WeixinException.isSuccess(-1);
			return null;
		}
        GetMaterialResp resp = new GetMaterialResp();
        // A text/plain or JSON content type means the server sent a JSON document: an error, news,
        // or video metadata. Anything else, including a missing content type, is treated as the
        // file bytes themselves.
        if(response.getContentType() != null &&
        		(response.getContentType().contains("text/plain") ||response.getContentType().contains("application/json"))){
        	// 文本
        	String textString = IOUtils.toString(response.getInputStream(),"UTF-8");  
        	try {
        		JSONObject result = JSONObject.parseObject(textString);
	        	// The error fields are set only when errcode is present and non-zero. Even then,
	        	// parsing goes on to the news and video checks, and the error is reported by the
	        	// isSuccess call at the end.
	        	if (result.containsKey("errcode")) {
	        		if (result.getIntValue("errcode") != 0) {
	        			resp.setErrMsg(result.getString("errmsg"));
	        			resp.setErrCode(result.getInteger("errcode"));
					}
				}
	        	// news_item is tested before down_url, so a document holding both is read as news.
	        	// The text is parsed a second time into the target class, because the first parse
	        	// only looked for keys.
	        	if(result.containsKey("news_item")){
	        		// 图文
	        		resp.setType(1);
	            	NewsContent content = JSONObject.parseObject(textString, NewsContent.class);
	            	resp.setNews(content);
	            }else if(result.containsKey("down_url")){
	            	// 视频
	            	resp.setType(2);
	            	VideoMaterialDto video = JSONObject.parseObject(textString,VideoMaterialDto.class);
	            	// The video metadata carries only a link. The file behind down_url is
	            	// downloaded at once and stored on the DTO, so a video fetch makes a second
	            	// HTTP request.
	            	HttpClient httpClient = new HttpClient();
        			Attachment attachment = httpClient.download(video.getDownUrl());
	            	video.setAttachment(attachment);
	            	resp.setVideo(video);
	            }
			} catch (JSONException e) {
				e.printStackTrace();
				log.error("解析微信永久素材返回的json失败",e);
				resp.setErrCode(-1);
				resp.setErrMsg("解析json失败:"+textString);
			}
        }else {
        	resp.setType(3);			//附件
        	
    		// The file name is cut from Content-Disposition. Only the two forms below are
    		// recognised; any other value leaves fileName empty.
    		String ds = response.getContentDisposition();
    		// attachment;  filename=1b5fb45902534163bfbf1b0a5777136e.mp3
    		//form-data; name="file"; filename="MediaId"
    		String fileName = "";			// 文件名（包含扩展名）
    		if (ds.contains("attachment;")) {
    			// indexOf("filename=")+9 starts just past the equals sign and runs to the end. For
    			// example, "attachment;  filename=a.mp3" gives "a.mp3".
    			fileName = ds.substring(ds.indexOf("filename=")+9, ds.length());
			}else if (ds.contains("form-data;")) {
				// The +10 skips filename plus the opening quote, and length()-1 drops the closing
				// quote. For example, form-data; name="file"; filename="MediaId" gives MediaId.
				fileName = ds.substring(ds.indexOf("filename=\"")+10, ds.length()-1);
			}
    		Attachment attachment = new Attachment();
    		attachment.setContentLength(response.getContentLength());
    		attachment.setContentType(response.getContentType());
    		attachment.setFileName(fileName);
    		// The response stream is passed on without being read here, so reading and closing it
    		// is left to whoever receives the attachment.
    		attachment.setInputStream(response.getInputStream());
    		
    		resp.setAttachment(attachment);
		}
        // Runs after all three branches, so a parse failure or a copied errcode is reported here,
        // not inside the branch.
        WeixinException.isSuccess(resp);		
		return resp;
    }
    
    /**
     * Posts {"media_id": mediaId} as UTF-8 JSON, with the token as the only URI variable. The
     * method returns nothing, so the isSuccess check is the only outcome.
     */
    public void delMaterial(@NonNull String accessToken, @NonNull String mediaId)throws WeixinException{        
        Map<String,String> map = Maps.newHashMap();
        map.put("media_id", mediaId);
        HttpHeaders headers = new HttpHeaders();
 	   headers.setContentType(MediaType.APPLICATION_JSON_UTF8);	    
 	   HttpEntity<Map<String,String>> request = new HttpEntity<>(map, headers);
 	   ResponseEntity<ErrorCode> responseEntity = restTemplate.postForEntity(delMaterialUrl, request, ErrorCode.class,accessToken);
 	   ErrorCode result = responseEntity.getBody();
 	   WeixinException.isSuccess(result);
    }
    
    /**
     * Sends the ModifyNewsReq as given, in UTF-8 JSON, to the update template. As in delMaterial,
     * only the errcode body is decoded.
     */
    public void modifyNews(@NonNull String accessToken, @NonNull ModifyNewsReq req)throws WeixinException{        
    	HttpHeaders headers = new HttpHeaders();
 	   headers.setContentType(MediaType.APPLICATION_JSON_UTF8);	   
 	   HttpEntity<ModifyNewsReq> request = new HttpEntity<>(req, headers);
 	   ResponseEntity<ErrorCode> responseEntity = restTemplate.postForEntity(updateMaterialUrl, request, ErrorCode.class,accessToken);
 	   ErrorCode result = responseEntity.getBody();
 	   WeixinException.isSuccess(result);
    }
    
    /**
     * A plain GET: the token is the only input and is expanded into countUrl.
     */
    public GetMaterialCountResp getMaterialCount(@NonNull String accessToken) throws WeixinException{
        ResponseEntity<GetMaterialCountResp> responseEntity = restTemplate.getForEntity(countUrl, GetMaterialCountResp.class,accessToken);
    	GetMaterialCountResp result = responseEntity.getBody();
    	WeixinException.isSuccess(result);
    	return result;
    }
    
    /**
     * Sends type, offset and count as JSON. The type goes in as the enum's value, not its name.
     */
    public MaterialResp materialList(@NonNull String accessToken,@NonNull WxMediaType type,@NonNull Integer offset,
    		@NonNull Integer count) throws WeixinException{
        Map<String,Object> map = Maps.newHashMap();
        map.put("type",type.getValue());
        // A negative offset becomes 0 and a negative count becomes 20. For example, offset -5 and
        // count -1 send offset 0 and count 20, while count 0 stays 0. No upper limit is applied to
        // count.
        map.put("offset",offset!=null && offset >= 0 ? offset : 0);
        map.put("count", count != null && count >= 0 ? count : 20);
        HttpHeaders headers = new HttpHeaders();
  	   headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
  	   HttpEntity<Map<String,Object>> request = new HttpEntity<>(map, headers);
  	   ResponseEntity<MaterialResp> responseEntity = restTemplate.postForEntity(listUrl, request, MaterialResp.class,accessToken);
  	   MaterialResp result = responseEntity.getBody();
  	   WeixinException.isSuccess(result);
  	   return result;
    }
}
