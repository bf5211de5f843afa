package oracle.sysman.assistants.rcu.backend.xmldata.beans;

import oracle.sysman.assistants.common.util.PrereqType;

/**
 * A prerequisite check: its type and the identifier that it checks.
 */
public class PrereqBean
{
  private PrereqType m_prereqType;
  private String m_identifier;

  public PrereqType getPrereqType()
  {
    return m_prereqType;
  }

  public void setPrereqType(PrereqType prereqType)
  {
    m_prereqType = prereqType;
  }

  public String getIdentifier()
  {
    return m_identifier;
  }

  public void setIdentifier(String identifier)
  {
    m_identifier = identifier;
  }
}
