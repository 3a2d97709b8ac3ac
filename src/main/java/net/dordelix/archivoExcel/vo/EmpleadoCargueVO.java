package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dordelix.interssi.commons.constant.CamposEnume;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Objeto que obtien todos los atributos necesarios para un registro
 *
 */
public class EmpleadoCargueVO {
	
	
	
	
	/**
	 * The three aportante fields plus tipo_id and numero_id are the only ones used by equals and
	 * hashCode. The row constructor never fills the aportante ones, so they must be set
	 * afterwards.
	 */
	private String tipoIdAportante;
	 private String numeroIdAportante;
	 private String sucursalAportante;
	 private String tipo_id;
	 private String numero_id;
	 private String primNomb;
	 private String segNomb;
	 private String primApell;
	 private String segApell;
	 private String  eps;
	 private String  upc;
	 private String tipoCotizante;
	 private Integer subTipoCotizante;
	 private String colombianoResExt;
	 /**
	  * LinkedHashMap keeps fields in CamposEnume declaration order, keyed by each field code.
	  */
	 private Map<String,CampoCargueEmpleadosVO> campos= new LinkedHashMap<String, CampoCargueEmpleadosVO>();
     private List <CodigoError> errores = new ArrayList<CodigoError>();
     private List <CampoCargueEmpleadosVO> camposconerror = new ArrayList<CampoCargueEmpleadosVO>();
     private long indice;
     private BduaVO bduaVO;
     private boolean correccion;
	 private boolean obligatorio;
	 private boolean existe;
	 private boolean corregido;
	 private String codigoDepartamento;
	 private String cotizanteExonerado;
	 private String fechaIngreso;
	 private String codigoAFP;
	 private String codigoEPS;
	 private boolean extranjero;
	 private String mensajeAdvertencia;
	 private CodigoError codigoError;
	 private String tarifaAFP;
	 
	
	
	
	





	/**
	 * @return the codigoError
	 */
	public CodigoError getCodigoError() {
		return codigoError;
	}

	/**
	 * @param codigoError the codigoError to set
	 */
	public void setCodigoError(CodigoError codigoError) {
		this.codigoError = codigoError;
	}

	/**
	 * Leaves every field null, false or 0 except the three collections.
	 */
	public EmpleadoCargueVO(){
		
	}
	
	/**
	 * Values are taken by position: valores.get(i) feeds the i-th CamposEnume constant. The list
	 * needs at least one entry per constant, in that order, or get throws
	 * IndexOutOfBoundsException; extra entries are ignored.
	 */
	public EmpleadoCargueVO(List<String> valores,int indice) throws Exception{
		
		
		
		int i=0;
		for(CamposEnume campo: CamposEnume.values()){
			
			// Each field class needs an accessible no-argument constructor, otherwise newInstance
			// throws.
			CampoCargueEmpleadosVO empleado = (CampoCargueEmpleadosVO) campo.getClase().newInstance();
			empleado.setValor(valores.get(i));
			this.campos.put(campo.getCodigo(), empleado);
			i++;
		}
		
		this.tipo_id=this.campos.get(CamposEnume.TDOC.getCodigo()).getValor();
		this.numero_id=this.campos.get(CamposEnume.NDOC.getCodigo()).getValor();
		this.primNomb=this.campos.get(CamposEnume.PNOM.getCodigo()).getValor();
		this.segNomb=this.campos.get(CamposEnume.SENOM.getCodigo()).getValor();
		this.primApell=this.campos.get(CamposEnume.PAPE.getCodigo()).getValor();
		this.segApell=this.campos.get(CamposEnume.SAPE.getCodigo()).getValor();
		this.eps=this.campos.get(CamposEnume.CEPS.getCodigo()).getValor();
		this.upc=this.campos.get(CamposEnume.UPCA.getCodigo()).getValor();
		this.tipoCotizante=this.campos.get(CamposEnume.TICOT.getCodigo()).getValor();
		// A null, blank or non-numeric sub-tipo leaves subTipoCotizante null; the SUCOT field keeps
		// its original value for validation.
		try {
			this.subTipoCotizante=Integer.valueOf(this.campos.get(CamposEnume.SUCOT.getCodigo()).getValor());
		} catch (NumberFormatException nfe) {
			this.subTipoCotizante=null;
		}
		this.colombianoResExt=this.campos.get(CamposEnume.CEXT.getCodigo()).getValor();
		this.codigoDepartamento=this.campos.get(CamposEnume.CDEP.getCodigo()).getValor();
		this.cotizanteExonerado=this.campos.get(CamposEnume.EXPA.getCodigo()).getValor();
		this.fechaIngreso=this.campos.get(CamposEnume.FING.getCodigo()).getValor();
		
		
		
		
		// Only this copy is normalized; the UPCA field in campos keeps its original value.
		// Example: "" in the sheet gives upc "0" here while the field still holds "".
		if(upc==null||upc.isEmpty())
		{
			upc="0";			
		}
		
		this.indice=indice;
		
		this.codigoAFP=this.campos.get(CamposEnume.CAFP.getCodigo()).getValor();
		// codigoEPS and eps are read from the same field, so both start equal.
		this.codigoEPS=this.campos.get(CamposEnume.CEPS.getCodigo()).getValor();
		
		// Only an exact uppercase "S" marks extranjero; "s" gives false and a null value throws
		// NullPointerException.
		this.extranjero=this.campos.get(CamposEnume.EXNO.getCodigo()).getValor().equals("S");
		
		this.tarifaAFP=this.campos.get(CamposEnume.TPEN.getCodigo()).getValor();
		
		
		
	}
	
	
	



	/**
	 * @return the codigoEPS
	 */
	public String getCodigoEPS() {
		return codigoEPS;
	}

	/**
	 * @param codigoEPS the codigoEPS to set
	 */
	public void setCodigoEPS(String codigoEPS) {
		this.codigoEPS = codigoEPS;
	}

	/**
	 * @return the codigoAFP
	 */
	public String getCodigoAFP() {
		return codigoAFP;
	}

	/**
	 * @param codigoAFP the codigoAFP to set
	 */
	public void setCodigoAFP(String codigoAFP) {
		this.codigoAFP = codigoAFP;
	}

	/**
	 * @return the codigoDepartamento
	 */
	public String getCodigoDepartamento() {
		return codigoDepartamento;
	}

	/**
	 * @param codigoDepartamento the codigoDepartamento to set
	 */
	public void setCodigoDepartamento(String codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
	}

	/**
	 * @return the fechaIngreso
	 */
	public String getFechaIngreso() {
		return fechaIngreso;
	}

	/**
	 * @param fechaIngreso the fechaIngreso to set
	 */
	public void setFechaIngreso(String fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	/**
	 * @return the cotizanteExonerado
	 */
	public String getCotizanteExonerado() {
		return cotizanteExonerado;
	}

	/**
	 * @param cotizanteExonerado the cotizanteExonerado to set
	 */
	public void setCotizanteExonerado(String cotizanteExonerado) {
		this.cotizanteExonerado = cotizanteExonerado;
	}

	/**
	 * @return the campos
	 */
	public Map<String, CampoCargueEmpleadosVO> getCampos() {
		// Returns the live map, so caller changes affect this row.
		return campos;
	}

	/**
	 * @param campos the campos to set
	 */
	public void setCampos(Map<String, CampoCargueEmpleadosVO> campos) {
		this.campos = campos;
	}

	/**
	 * @return the tipoIdAportante
	 */
	public String getTipoIdAportante() {
		return tipoIdAportante;
	}

	/**
	 * @param tipoIdAportante the tipoIdAportante to set
	 */
	public void setTipoIdAportante(String tipoIdAportante) {
		this.tipoIdAportante = tipoIdAportante;
	}

	/**
	 * @return the numeroIdAportante
	 */
	public String getNumeroIdAportante() {
		return numeroIdAportante;
	}

	/**
	 * @param numeroIdAportante the numeroIdAportante to set
	 */
	public void setNumeroIdAportante(String numeroIdAportante) {
		this.numeroIdAportante = numeroIdAportante;
		
	}

	/**
	 * @return the sucursalAportante
	 */
	public String getSucursalAportante() {
		return sucursalAportante;
	}

	/**
	 * @param sucursalAportante the sucursalAportante to set
	 */
	public void setSucursalAportante(String sucursalAportante) {
		this.sucursalAportante = sucursalAportante;
	}

	/**
	 * @return the errores
	 */
	public List<CodigoError> getErrores() {
		// Returns the live list; additions by callers show up here.
		return errores;
	}

	/**
	 * @param errores the errores to set
	 */
	public void setErrores(List<CodigoError> errores) {
		this.errores = errores;
	}
	
	/**
	 * Appends to whatever list is current, including one passed to setErrores.
	 */
	public void anadirError(CodigoError e){
		this.errores.add(e);
	}
	
	public void anadirErrores(List<CodigoError> e){
		this.errores.addAll(e);
	}

	/**
	 * @return the indice
	 */
	public long getIndice() {
		return indice;
	}

	/**
	 * @param indice the indice to set
	 */
	public void setIndice(long indice) {
		this.indice = indice;
	}

	/**
	 * @return the tipo_id
	 */
	public String getTipo_id() {
		return tipo_id;
	}

	/**
	 * @param tipo_id the tipo_id to set
	 */
	public void setTipo_id(String tipo_id) {
		this.tipo_id = tipo_id;
	}

	/**
	 * @return the numero_id
	 */
	public String getNumero_id() {
		return numero_id;
	}

	/**
	 * @param numero_id the numero_id to set
	 */
	public void setNumero_id(String numero_id) {
		this.numero_id = numero_id;
	}

	/**
	 * Uses the same five fields as equals. Changing any of them while the object sits in a
	 * hash-based collection leaves it unreachable there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((numeroIdAportante == null) ? 0 : numeroIdAportante.hashCode());
		result = prime * result + ((numero_id == null) ? 0 : numero_id.hashCode());
		result = prime * result + ((sucursalAportante == null) ? 0 : sucursalAportante.hashCode());
		result = prime * result + ((tipoIdAportante == null) ? 0 : tipoIdAportante.hashCode());
		result = prime * result + ((tipo_id == null) ? 0 : tipo_id.hashCode());
		return result;
	}

	/**
	 * Compares the exact class, so a subclass instance is never equal to a base instance. A null
	 * field matches only another null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EmpleadoCargueVO other = (EmpleadoCargueVO) obj;
		if (numeroIdAportante == null) {
			if (other.numeroIdAportante != null)
				return false;
		} else if (!numeroIdAportante.equals(other.numeroIdAportante))
			return false;
		if (numero_id == null) {
			if (other.numero_id != null)
				return false;
		} else if (!numero_id.equals(other.numero_id))
			return false;
		if (sucursalAportante == null) {
			if (other.sucursalAportante != null)
				return false;
		} else if (!sucursalAportante.equals(other.sucursalAportante))
			return false;
		if (tipoIdAportante == null) {
			if (other.tipoIdAportante != null)
				return false;
		} else if (!tipoIdAportante.equals(other.tipoIdAportante))
			return false;
		if (tipo_id == null) {
			if (other.tipo_id != null)
				return false;
		} else if (!tipo_id.equals(other.tipo_id))
			return false;
		return true;
	}

	/**
	 * @return the camposconerror
	 */
	public List<CampoCargueEmpleadosVO> getCamposconerror() {
		return camposconerror;
	}

	/**
	 * @param camposconerror the camposconerror to set
	 */
	public void setCamposconerror(List<CampoCargueEmpleadosVO> camposconerror) {
		this.camposconerror = camposconerror;
	}

	
	/**
	 * No duplicate check; the same field can be added twice.
	 */
	public void anadirCampoConError(CampoCargueEmpleadosVO campoCargueEmpleadosVO) {
	
		this.camposconerror.add(campoCargueEmpleadosVO);
		
	}

	/**
	 * @return the bduaVO
	 */
	public BduaVO getBduaVO() {
		return bduaVO;
	}

	/**
	 * @param bduaVO the bduaVO to set
	 */
	public void setBduaVO(BduaVO bduaVO) {
		this.bduaVO = bduaVO;
	}

	/**
	 * @return the correccion
	 */
	public boolean isCorreccion() {
		return correccion;
	}

	/**
	 * @param correccion the correccion to set
	 */
	public void setCorreccion(boolean correccion) {
		this.correccion = correccion;
	}

	/**
	 * @return the primNomb
	 */
	public String getPrimNomb() {
		return primNomb;
	}

	/**
	 * @param primNomb the primNomb to set
	 */
	public void setPrimNomb(String primNomb) {
		this.primNomb = primNomb;
	}

	/**
	 * @return the segNomb
	 */
	public String getSegNomb() {
		return segNomb;
	}

	/**
	 * @param segNomb the segNomb to set
	 */
	public void setSegNomb(String segNomb) {
		this.segNomb = segNomb;
	}

	/**
	 * @return the primApell
	 */
	public String getPrimApell() {
		return primApell;
	}

	/**
	 * @param primApell the primApell to set
	 */
	public void setPrimApell(String primApell) {
		this.primApell = primApell;
	}

	/**
	 * @return the segApell
	 */
	public String getSegApell() {
		return segApell;
	}

	/**
	 * @param segApell the segApell to set
	 */
	public void setSegApell(String segApell) {
		this.segApell = segApell;
	}

	/**
	 * @return the eps
	 */
	public String getEps() {
		return eps;
	}

	/**
	 * @param eps the eps to set
	 */
	public void setEps(String eps) {
		this.eps = eps;
	}

	/**
	 * @return the upc
	 */
	public String getUpc() {
		return upc;
	}

	/**
	 * @param upc the upc to set
	 */
	public void setUpc(String upc) {
		this.upc = upc;
	}

	/**
	 * @return the obligatorio
	 */
	public boolean isObligatorio() {
		return obligatorio;
	}

	/**
	 * @param obligatorio the obligatorio to set
	 */
	public void setObligatorio(boolean obligatorio) {
		this.obligatorio = obligatorio;
	}

	/**
	 * @return the existe
	 */
	public boolean isExiste() {
		return existe;
	}

	/**
	 * @param existe the existe to set
	 */
	public void setExiste(boolean existe) {
		this.existe = existe;
	}


	/**
	 * @return the corregido
	 */
	public boolean isCorregido() {
		return corregido;
	}


	/**
	 * @param corregido the corregido to set
	 */
	public void setCorregido(boolean corregido) {
		this.corregido = corregido;
	}





	/**
	 * @return the tipoCotizante
	 */
	public String getTipoCotizante() {
		return tipoCotizante;
	}





	/**
	 * @param tipoCotizante the tipoCotizante to set
	 */
	public void setTipoCotizante(String tipoCotizante) {
		this.tipoCotizante = tipoCotizante;
	}





	/**
	 * @return the subTipoCotizante
	 */
	public Integer getSubTipoCotizante() {
		return subTipoCotizante;
	}





	/**
	 * @param subTipoCotizante the subTipoCotizante to set
	 */
	public void setSubTipoCotizante(Integer subTipoCotizante) {
		this.subTipoCotizante = subTipoCotizante;
	}





	/**
	 * @return the colombianoResExt
	 */
	public String getColombianoResExt() {
		return colombianoResExt;
	}





	/**
	 * @param colombianoResExt the colombianoResExt to set
	 */
	public void setColombianoResExt(String colombianoResExt) {
		this.colombianoResExt = colombianoResExt;
	}





	/**
	 * @return the extranjero
	 */
	public boolean isExtranjero() {
		return extranjero;
	}





	/**
	 * @param extranjero the extranjero to set
	 */
	public void setExtranjero(boolean extranjero) {
		this.extranjero = extranjero;
	}





	/**
	 * @return the mensajeAdvertencia
	 */
	public String getMensajeAdvertencia() {
		return mensajeAdvertencia;
	}





	/**
	 * @param mensajeAdvertencia the mensajeAdvertencia to set
	 */
	public void setMensajeAdvertencia(String mensajeAdvertencia) {
		this.mensajeAdvertencia = mensajeAdvertencia;
	}

	/**
	 * @return the tarifaAFP
	 */
	public String getTarifaAFP() {
		return tarifaAFP;
	}

	/**
	 * @param tarifaAFP the tarifaAFP to set
	 */
	public void setTarifaAFP(String tarifaAFP) {
		this.tarifaAFP = tarifaAFP;
	}

	
	
	
}
