/*
 * Stand-in for Oracle's ODL LogMessage, which no registry serves: a value
 * holder for the fields of one ODL log line.
 */
package oracle.core.ojdl;

public class LogMessage
{
  private long m_timestamp;
  private final String m_componentId;
  private final String m_messageId;
  private final MessageType m_messageType;
  private final int m_messageLevel;
  private final String m_moduleId;
  private final String m_messageText;
  private final String m_supplDetail;
  private String m_threadId;
  private String m_detailLocation;

  /**
   * This stub keeps only seven of the arguments and drops the rest, such as instanceId, ecid and
   * userId, which the ODL class keeps and returns through its getters.
   */
  public LogMessage(String instanceId, String componentId, String messageId,
                    String problemKey, MessageType messageType, String componentType,
                    int messageLevel, String moduleId, String supplDetailUrl,
                    String messageTypeMnemonic, String ecid, String rid, String userId,
                    String organizationId, String messageText,
                    String interpolatedMessageText, String messageTypeName,
                    String supplDetail)
  {
    m_componentId = componentId;
    m_messageId = messageId;
    m_messageType = messageType;
    m_messageLevel = messageLevel;
    m_moduleId = moduleId;
    m_messageText = messageText;
    m_supplDetail = supplDetail;
  }

  public long getTimestamp() { return m_timestamp; }
  public void setTimestamp(long timestamp) { m_timestamp = timestamp; }
  public String getComponentId() { return m_componentId; }
  public String getMessageId() { return m_messageId; }
  public MessageType getMessageType() { return m_messageType; }
  public int getMessageLevel() { return m_messageLevel; }
  public String getModuleId() { return m_moduleId; }
  public String getMessageText() { return m_messageText; }
  public String getSupplDetail() { return m_supplDetail; }
  public String getThreadId() { return m_threadId; }
  public void setThreadId(String threadId) { m_threadId = threadId; }
  public String getDetailLocation() { return m_detailLocation; }
  public void setDetailLocation(String detailLocation) { m_detailLocation = detailLocation; }
}
