package net.dordelix.interssi.commons.constant;

import net.dordelix.archivoExcel.vo.CampoHLabVO;
import net.dordelix.archivoExcel.vo.CampoNumidHLVO;
import net.dordelix.archivoExcel.vo.CampoTipoIdHLVO;

/**
 * Same shape as CamposEnume with three entries. TDOC and NDOC reuse CamposEnume's codes but map to
 * different VO classes.
 */
public enum CamposEnumeHL {

	TDOC("TDOC", CampoTipoIdHLVO.class),
	NDOC("NDOC", CampoNumidHLVO.class),
	HLAB("HLAB", CampoHLabVO.class);

	private String codigo;
	private Class<?> clase;
	
	private <T> CamposEnumeHL(String codigo, Class<T> clase){
		this.codigo = codigo;
		this.clase = clase;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * @return the clase
	 */
	public Class<?> getClase() {
		return clase;
	}

	/**
	 * @param clase the clase to set
	 */
	public <T> void setClase(Class<T> clase) {
		this.clase = clase;
	}
	
	
}
