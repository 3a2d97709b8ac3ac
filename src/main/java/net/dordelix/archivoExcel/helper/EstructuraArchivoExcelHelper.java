package net.dordelix.archivoExcel.helper;

import com.jtccia.util.BaseDatos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.dordelix.archivoExcel.vo.EstructuraArchivoExcelVO;
import net.dordelix.validaciones.estructura.EstructuraCampo;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.general.Constantes;

/**
 * Loads Excel layouts, record structures and paid planilla data. It keeps no state. Every method
 * uses the caller's connection and never closes it.
 */
public class EstructuraArchivoExcelHelper {

	/**
	 * Obtiene la estructura del archivo excel para un tipo de registro
	 * @param pTipoReg
	 * @param pTipoIde
	 * @param pNumIde
	 * @param pSucursal
	 * @param pConexion
	 * @return lista con la estructura del archivo excel
	 */
	public List<EstructuraArchivoExcelVO> obtenerEstructuraArchivoExcel(Integer pTipoReg, String pTipoIde, String pNumIde,
			String pSucursal, Connection pConexion){
		
		ResultSet resultado=null;
		PreparedStatement preparedStatement = null;
		String sql="";	
		EstructuraArchivoExcelVO estructuraVO= null;
		List<EstructuraArchivoExcelVO> listaEstructuraArchivo = null;
		
		try {
			listaEstructuraArchivo =new ArrayList<EstructuraArchivoExcelVO>();
		sql=" select eae.id, eae.tipo_ide, eae.num_ide, eae.sucursal,  eae.id_campo, eae.fila, eae.columna, eae.tipo_registro, "+
			" eae.fecha_creacion, eae.usuario_creacion, "+
			"\t\t eae.fecha_ultima_modificacion, eae.usuario_ultima_modificacion, eae.valor_posible "+
			" from estructura_archivo_excel eae       "+
			"\twhere tipo_ide = ? and num_ide = ?  and sucursal = ? and tipo_registro = ? ";
			preparedStatement = pConexion.prepareStatement(sql);
			preparedStatement.setString(1, pTipoIde);
			preparedStatement.setString(2, pNumIde);
			preparedStatement.setString(3, pSucursal);
			preparedStatement.setInt(4, pTipoReg);
			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {
				estructuraVO=new EstructuraArchivoExcelVO();
				estructuraVO.setId(resultado.getBigDecimal("id"));
				estructuraVO.setTipoIde(resultado.getString("tipo_ide"));
				estructuraVO.setNumIde(resultado.getString("num_ide"));
				estructuraVO.setSucursal(resultado.getString("sucursal"));
				estructuraVO.setIdCampo(resultado.getString("id_campo"));
				estructuraVO.setFila(resultado.getInt("fila"));
				estructuraVO.setColumna(resultado.getInt("columna"));
				estructuraVO.setTipoRegistro(resultado.getInt("tipo_registro"));
				estructuraVO.setUsuarioCreacion(resultado.getString("usuario_creacion"));
				estructuraVO.setFechaCreacion(resultado.getDate("fecha_creacion"));
				estructuraVO.setUsuarioUltimaModificacion(resultado.getString("usuario_ultima_modificacion"));
				estructuraVO.setFechaUltimaModificacion(resultado.getDate("fecha_ultima_modificacion"));
				estructuraVO.setValorPosible(resultado.getString("valor_posible"));
				listaEstructuraArchivo.add(estructuraVO);
			}

		} catch (Exception e) {
			// Any failure is printed and passed on to the caller, so an empty list means no rows.
			e.printStackTrace();
			throw new RuntimeException(e);

		} finally {
			// Only the result set and statement are closed here; the connection belongs to the
			// caller.
			try {
				if (resultado != null)
					resultado.close();
				if (preparedStatement != null)
					preparedStatement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listaEstructuraArchivo;
	}
	
	/**
	 * Obtiene los campos definidos para un tipo de registro ordenados por posicion inicial
	 * @param pTipoRegistro
	 * @param pConexion
	 * @return lista de campos del tipo de registro
	 */
	public CopyOnWriteArrayList<EstructuraCampo> obtenerEstructuraCampo(Integer pTipoRegistro, Connection pConexion){
		
		ResultSet resultado=null;
		PreparedStatement preparedStatement = null;
		String sql="";	
		CopyOnWriteArrayList<EstructuraCampo> listaEstructura=null;
		EstructuraCampo estructuraCampo= null;
		
		try {

			// The fields come in pos_inicial order, and nombre is not loaded here.
			listaEstructura = new CopyOnWriteArrayList<>();			
			sql=	" select id_campo, nombre, tipo_registro, pos_inicial, "+ 
					" pos_final, tipo_campo, seleccion_multiple "+ 
					" from estructura_archivo "+ 
					" where tipo_registro = ? "+ 
					" order by tipo_registro, pos_inicial ";
			
			preparedStatement = pConexion.prepareStatement(sql);
			preparedStatement.setInt(1, pTipoRegistro);
			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {
				estructuraCampo=new EstructuraCampo();
				estructuraCampo.setIdentificador(resultado.getString("id_campo"));
				estructuraCampo.setTipoRegistro(resultado.getInt("tipo_registro"));
				estructuraCampo.setPosInicial(resultado.getInt("pos_inicial"));
				estructuraCampo.setPosFinal(resultado.getInt("pos_final"));
				estructuraCampo.setTipoCampo(resultado.getString("tipo_campo"));
				listaEstructura.add(estructuraCampo);
			}

		} catch (Exception e) {
			// Una falla se imprime y pasa al llamador: no se devuelve (ni se guarda) un diseño parcial.
			e.printStackTrace();
			throw new RuntimeException(e);

		} finally {
			try {
				if (resultado != null)
					resultado.close();
				if (preparedStatement != null)
					preparedStatement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listaEstructura;
	}
	
	/**
	 * Obtiene el codigo de una prestadora activa por su nombre o nombre corto
	 * @param pNombre
	 * @param pConexion
	 * @return codigo de la prestadora, vacio si no se encuentra
	 */
	public String obtenerCodigoPrestadora(String pNombre, Connection pConexion){
		
		ResultSet resultado=null;
		PreparedStatement preparedStatement = null;
		String sql="";	
		String codigo = "";
		
		try {

			sql=	" select pse_codigo from prestadora_servicios  where ( pse_nombre = ? or pse_nombre_corto= ?)  and pse_estado = ? ";
			
			preparedStatement = pConexion.prepareStatement(sql);
			preparedStatement.setString(1, pNombre);
			preparedStatement.setString(2, pNombre);
			preparedStatement.setString(3, "A");
			resultado = preparedStatement.executeQuery();

			// If several active providers match the name or short name, the code of the last row
			// read is kept.
			while (resultado.next()) {				
				codigo = resultado.getString("pse_codigo");
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			try {
				if (resultado != null)
					resultado.close();
				if (preparedStatement != null)
					preparedStatement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// The result is empty when nothing matches or the query fails.
		return codigo;
	}
	
	/**
	 * Obtiene la fila con la que inicia la informacion de los registros tipo 2 en un planilla
	 * @param pTipoIde
	 * @param pNumIde
	 * @param pSucursal
	 * @param pConexion
	 * @return
	 */
	public Integer obtenerFilaReg2(String pTipoIde, String pNumIde,
			String pSucursal, Connection pConexion){
		
		ResultSet resultado=null;
		PreparedStatement preparedStatement = null;
		String sql="";	
		Integer fila = 0;
		
		try {

			sql=	" select fila"+
					" \t\t\t\t\t    from estructura_archivo_excel eae  "+
					"\twhere tipo_ide = ? and num_ide = ?  and sucursal = ? and tipo_registro = ?  limit 1";
			
			preparedStatement = pConexion.prepareStatement(sql);
			preparedStatement.setString(1, pTipoIde);
			preparedStatement.setString(2, pNumIde);
			preparedStatement.setString(3, pSucursal);
			// Always looks up record type 2. The result is 0 when no row matches or the query
			// fails.
			preparedStatement.setInt(4, 2);
			resultado = preparedStatement.executeQuery();

			// With limit 1 and no ORDER BY, the database chooses which matching row supplies fila.
			while (resultado.next()) {
				fila = resultado.getInt("fila");
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			try {
				if (resultado != null)
					resultado.close();
				if (preparedStatement != null)
					preparedStatement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return fila;
	}
	
	/**
	 * Obtiene los registros tipo 2 de la ultima planilla paga del periodo y acumula las lineas
	 * de los cotizantes y los datos del encabezado
	 * @param pTipoIde
	 * @param pNumIde
	 * @param pSucursal
	 * @param pAnioPension
	 * @param pMesPension
	 * @param pFila
	 * @param pCotizantes
	 * @param pConexion
	 * @param tipoRegistro
	 * @param mapaCotizantes
	 * @param mapaEncabezado
	 * @return valores de cada fila del excel indexados por numero de fila
	 */
	public Map<Integer, Object> obtenerUltimaPlanillaPaga(String pTipoIde, String pNumIde,
			String pSucursal, String pAnioPension, String pMesPension, int pFila, 
			HashSet<String> pCotizantes, Connection pConexion, TipoRegistro tipoRegistro,
			Map<String, Object> mapaCotizantes, Map<String, String> mapaEncabezado){
		
		// mapaCotizantes and mapaEncabezado are filled in place and shared with the caller.
		// Entries already present under the same keys are summed into or overwritten.
		ResultSet resultado=null;
		String sql="";	
		PreparedStatement preparedDetalle = null;
		Map<String, String> mapaValoresExcel = null;
		Map<Integer, Object> mapaValoresExcelReg2 = new HashMap<Integer, Object>();
		
		try {
			
			// liq_cod_adm_arp is kept only for cotizante types 3, 03 and 16, and is blanked for
			// all other types. Only planillas in state 2 or 3 are read, and types N, M, J and F
			// are excluded.
			sql = 	"SELECT cab_num_planilla,cab_fecha_pago,liq_tipoide, liq_numide, liq_tipo_cot, liq_subtipo_cot, liq_ext_no_obli, liq_col_exterior, " +  
					"liq_coddepa, liq_codmuni, liq_prim_apell, liq_seg_apell, liq_prim_nomb, liq_seg_nomb, liq_nov_ing," +
					"liq_nov_ret, liq_nov_tde, liq_nov_tae, liq_nov_tdp, liq_nov_tap, liq_nov_vsp," +
					"liq_nov_vte, liq_nov_vst, liq_nov_sln, liq_nov_ige, " +
					"\t\t liq_nov_lma, liq_nov_vac, liq_nov_avp, liq_nov_vct,liq_nov_irp," +
					" liq_cod_adm_afp, liq_cod_tra_afp, " +
					"\t\t\t liq_cod_adm_eps, liq_cod_tra_eps, liq_cod_adm_cajcomp, liq_dias_cot_pen, liq_dias_cot_sal," +
					" liq_dias_cot_arp, "+  
					"  liq_dias_cot_ccf, liq_sal_bas, liq_sal_integral, liq_ibc_pen, liq_ibc_sal," +
					" liq_ibc_arp, liq_ibc_cajcomp, "+ 
					" \t liq_tarifa_pen, liq_cot_obl_pen," +
					" liq_cot_vol_afil_pen, " +
					"liq_cot_vol_apor_pen, liq_total_cot_pen,liq_fon_sol_pen,liq_fon_pen_sub," +
					" liq_vlr_noret_apor_vol," +
					" liq_tarifa_sal, liq_cot_obl_sal, liq_valor_upc_adic, liq_num_aut_eg, "+ 
					" liq_valor_aut_eg,liq_num_aut_mat,liq_valor_aut_mat, liq_ct_tarifa,liq_ct_codct,liq_cot_obl_ries,"+
					"liq_tarifa_ccf,liq_aporte_ccf,liq_tarifa_sena,liq_aporte_sena,liq_tarifa_icbf,liq_aporte_icbf,"+
					"liq_tarifa_esap,liq_aporte_esap,liq_tarifa_min, liq_aporte_min, liq_tipoide_cot_upc,liq_numide_cot_upc,liq_exo_paraf_salud,"+
					"\t\t\t\t\t case when (liq_cod_adm_arp is not null and liq_tipo_cot not in('3','03','16')) then '' else liq_cod_adm_arp "+
					"   end as liq_cod_adm_arp , liq_clase_riesgo, liq_indicador_tarifa_pen,"+ 
					"liq_nov_ing_fecha, liq_nov_ret_fecha, \t"+
					" liq_nov_vsp_fecha,liq_nov_sln_fecha_inicio,liq_nov_sln_fecha_fin,liq_nov_ige_fecha_inicio,liq_nov_ige_fecha_fin,"+
					"liq_nov_lma_fecha_inicio,liq_nov_lma_fecha_fin,liq_nov_vac_fecha_inicio,liq_nov_vac_fecha_fin,"+
					"\t\t\t\t liq_nov_vct_fecha_inicio, liq_nov_vct_fecha_fin, liq_nov_irl_fecha_inicio, liq_nov_irl_fecha_fin, liq_ibc_sena,liq_nro_horas_laboradas "+
					"FROM cabeza_planilla inner join liquidacion_detallada on"+
					"\t\t\t\t\t\t\t\t (liq_num_planilla=cab_num_planilla and liq_tipo_ide_aport=cab_tipo_ide and liq_num_ide_aport=cab_num_ide and "+  
					"  liq_sucursal=cab_sucursal) "+
					"WHERE liq_ano_pension = ? AND liq_mes_pension = ? AND "+ 
					"\t\t \t\t\t\t\t \t cab_tipo_ide = ? and cab_num_ide = ? and cab_sucursal = ? and liq_tipoide||liq_numide = ANY(?) "+
					"\t\t\t\t and (cab_estado = 2 or cab_estado = 3) and (cab_tipo_planilla<>'N' AND cab_tipo_planilla<>'M' AND "+ 
					"\t\t\t cab_tipo_planilla<>'J' AND cab_tipo_planilla<>'F')"+
					" ORDER BY id";
			
			preparedDetalle = pConexion.prepareStatement(sql);
			
			preparedDetalle.setString(1, pAnioPension);
			preparedDetalle.setString(2, pMesPension);
			preparedDetalle.setString(3, pTipoIde);
			preparedDetalle.setString(4, pNumIde);
			preparedDetalle.setString(5, pSucursal);
			// Each element must be the document type followed by the number with no separator, so
			// that it matches liq_tipoide||liq_numide. An empty set matches no rows.
			preparedDetalle.setArray(6, pConexion.createArrayOf("VARCHAR", pCotizantes.toArray()));
			// Each entry is "fieldId;column". The field id is the key in the returned map and the
			// field passed to completarCadena. Fields 2-3A and 2-4A sit between 2-73 and 2-74, in
			// the same order as in the SELECT.
			String[] camposDetalle = {"2-2;1",//TIPO REGISTRO
						"2-3;liq_tipoide",//TIPO IDENTIFICACION
						"2-4;liq_numide",//NUMERO IDENTIFICACION
						"2-5;liq_tipo_cot",//TIPO COTIZANTE
						"2-6;liq_subtipo_cot",//SUBTIPO COTIZANTE
						"2-7;liq_ext_no_obli",//EXTRANJERO NO OBLIGADO
						"2-8;liq_col_exterior",//COLOMBIANO EN EXTERIOR
						"2-9;liq_coddepa",//DEPARTAMENTO
						"2-10;liq_codmuni",//MUNICIPIO
						"2-11;liq_prim_apell",//PRIER APELLIDO
						"2-12;liq_seg_apell",//SEGUNDO APELLIDO
						"2-13;liq_prim_nomb",//PRIMER NOMBRE
						"2-14;liq_seg_nomb",//SEGUNDO NOMBRE
						"2-15;liq_nov_ing",//INGRESO
						"2-16;liq_nov_ret",//RETIRO
						"2-17;liq_nov_tde",//TRANSLADO DE ENTIDAD
						"2-18;liq_nov_tae",//TRANSLADO ENTIDAD
						"2-19;liq_nov_tdp",//TRANSLADO DESDE OTRA PRESTADORA
						"2-20;liq_nov_tap",//TRANSLADO A OTRA PRESTADORA
						"2-21;liq_nov_vsp",//VARAICION SALARIO
						"2-22;liq_nov_vte",//VARIACION TIPO TRABAJADOR
						"2-23;liq_nov_vst",//VARIACION SUSPENCION TEMPORAL
						"2-24;liq_nov_sln",//LICENCIA NO REMUNERADA
						"2-25;liq_nov_ige",//INCAPACIDAD
						"2-26;liq_nov_lma",//LICENCIA
						"2-27;liq_nov_vac",//VACACIONES
						"2-28;liq_nov_avp",//APORTE VOLUNTARIO PENSION
						"2-29;liq_nov_vct",//LICENCIA REMUNERADA
						"2-30;liq_nov_irp",//INCAPACIDAD PROFESIONAL
						"2-31;liq_cod_adm_afp",//CODIGO ADMINISTRADORA
						"2-32;liq_cod_tra_afp",//CODIGO TRASLADO AFP
						"2-33;liq_cod_adm_eps",//CODIGO ADMINISTRADORA
						"2-34;liq_cod_tra_eps",//CODIGO TRASLADO EPS
						"2-35;liq_cod_adm_cajcomp",//CODIGO ADMINISTRADORA
						"2-36;liq_dias_cot_pen",//DIAS COTIZADOS
						"2-37;liq_dias_cot_sal",//DIAS SALUD
						"2-38;liq_dias_cot_arp",//DIAS ARP
						"2-39;liq_dias_cot_ccf",//DIAS CCF
						"2-40;liq_sal_bas",//SALARIO BASICO
						"2-41;liq_sal_integral",//INTEGRAL
						"2-42;liq_ibc_pen",//BASE PENSION
						"2-43;liq_ibc_sal",//BASE SALUD
						"2-44;liq_ibc_arp",//BASE RIESGOS
						"2-45;liq_ibc_cajcomp",//BASE PARAFISCALES
						"2-46;liq_tarifa_pen",//TARIFA AFP
						"2-47;liq_cot_obl_pen",//COTIZACION AFP
						"2-48;liq_cot_vol_afil_pen",//COTIZACIÓN A CARGO DEL AFILIADO
						"2-49;liq_cot_vol_apor_pen",//COTIZACION VOLUNTARIA DEL APORTANTE
						"2-50;liq_total_cot_pen",//TOTAL AFP
						"2-51;liq_fon_sol_pen",//FONDO DE SOLIDARIDAD
						"2-52;liq_fon_pen_sub",//FONDO DE SUBSISTENCIA
						"2-53;liq_vlr_noret_apor_vol",//NO RETENIDO
						"2-54;liq_tarifa_sal",//TARIFA EPS
						"2-55;liq_cot_obl_sal",//COTUZACION EPS
						"2-56;liq_valor_upc_adic",//UPC ADICIONAL
						"2-57;liq_num_aut_eg",//NUMERO EG
						"2-58;liq_valor_aut_eg",//VALOR EG
						"2-59;liq_num_aut_mat",//NUMERO LICENCIA MATERNIDAD
						"2-60;liq_valor_aut_mat",//VALOR LICENCIA MATERNIDAD
						"2-61;liq_ct_tarifa",//TARIFA ARP
						"2-62;liq_ct_codct",//CENTRO DE TRABAJO
						"2-63;liq_cot_obl_ries",//COTAZACION ARP
						"2-64;liq_tarifa_ccf",//TARIFA CAJA
						"2-65;liq_aporte_ccf",//APORTE CAJA
						"2-66;liq_tarifa_sena",//TARIFA SENA
						"2-67;liq_aporte_sena",//APORTE SENA
						"2-68;liq_tarifa_icbf",//TARIFA ICBF
						"2-69;liq_aporte_icbf",//APORTE ICBF
						"2-70;liq_tarifa_esap",//TARIFA ESAP
						"2-71;liq_aporte_esap",//APORTE ESAP
						"2-72;liq_tarifa_min",//TARIFA MINISTERIO
						"2-73;liq_aporte_min",//APORTE MINISTERIO
						"2-3A;liq_tipoide_cot_upc",//TIPO IDENTIFICACION COTIZANTE UPC
						"2-4A;liq_numide_cot_upc",//NUMERO IDENTIFICACION COTIZANTE UPC
						"2-74;liq_exo_paraf_salud",//EXONERADO PARAFISCALES Y SALUD
						"2-75;liq_cod_adm_arp",//CODIGO ADMINISTRADORA ARP
						"2-76;liq_clase_riesgo",//CLASE RIESGO
						"2-77;liq_indicador_tarifa_pen",//INDICADOR TARIFA PENSION
						
						"2-78;liq_nov_ing_fecha",//FECHA INGRESO
						"2-79;liq_nov_ret_fecha",//FECHA RETIRO
						"2-80;liq_nov_vsp_fecha",//FECHA VARIACION SALARIO
						"2-81;liq_nov_sln_fecha_inicio",//FECHA INICIO SLN
						"2-82;liq_nov_sln_fecha_fin",//FECHA FIN SLN
						"2-83;liq_nov_ige_fecha_inicio",//FECHA INICIO IGE
						"2-84;liq_nov_ige_fecha_fin",//FECHA FIN IGE
						"2-85;liq_nov_lma_fecha_inicio",//FECHA INICIO LMA
						"2-86;liq_nov_lma_fecha_fin",//FECHA FIN LMA
						"2-87;liq_nov_vac_fecha_inicio",//FECHA INICIO VAC
						"2-88;liq_nov_vac_fecha_fin",//FECHA FIN VAC
						"2-89;liq_nov_vct_fecha_inicio",//FECHA INICIO VCT
						"2-90;liq_nov_vct_fecha_fin",//FECHA FIN VCT
						"2-91;liq_nov_irl_fecha_inicio",//FECHA INICIO IRL
						"2-92;liq_nov_irl_fecha_fin",//FECHA FIN IRL
						
						"2-93;liq_ibc_sena",//BASE SENA
						"2-94;liq_nro_horas_laboradas"//HORAS LABORADAS
					};
			
			resultado = preparedDetalle.executeQuery();

			// This instance only builds the fixed-width text through completarCadena; it is reset
			// to index 0 with type 2.
			LineaRegistroTipo2 lineaReg2 = new LineaRegistroTipo2();
			lineaReg2.setIndiceLinea(0);
			lineaReg2.setTipo(2);
			lineaReg2.setTipoRegistro(tipoRegistro);
			
			List<LineaRegistroTipo2> lstLineas = new ArrayList<LineaRegistroTipo2>();
			
			while (resultado.next()) {
	            mapaValoresExcel = new HashMap<String, String>();    
	            int tam = camposDetalle.length;
	            StringBuffer linea2 = new StringBuffer();
	            // Every rebuilt line starts with the record type "02". The field values are then
	            // added after it in the order of camposDetalle.
	            linea2.append("02");
	            for(int i=0; i<tam; i++){
	            	String valor = "";
	            	String[] elementos=camposDetalle[i].split(";");
	            	
	            	// A column spec may list several columns separated by commas; their values are
	            	// joined without a separator.
	            	if(elementos[1].startsWith("liq")){
	            		String[] columnas = elementos[1].split(",");
	            		for(int j=0; j<columnas.length; j++){	                		
	                		// A SQL NULL comes back from getString as null, and appending it to ""
	                		// gives the text "null". That is why the checks below compare against
	                		// "null"; valor itself is never null at this point.
	                		valor+=resultado.getString(columnas[j]);
	                	}	            		
	            		if(elementos[1].startsWith("liq_clase_riesgo") && valor.equals("null")){
		            		valor = "";
		            	}else if(elementos[1].startsWith("liq_numide_cot_upc") && valor.equals("null")){
		            		valor = "";
		            	}else if(elementos[1].startsWith("liq_tipoide_cot_upc") && valor.equals("null")){
		            		valor = "";
		            	}else if(elementos[1].startsWith("liq_exo_paraf_salud") && valor.equals("null")){
		            		valor = "";
		            	} 
		            	if(elementos[1].startsWith("liq_col_exterior") && valor.equals("null")){
		            		valor = "";
		            	}
		            	
		            	// The stored value of liq_nov_vte is always replaced by "A", after the
		            	// null handling above has run.
		            	if(elementos[1].startsWith("liq_nov_vte")){
		            		valor = "A";
		            	}
		            	
		            	// This catches any remaining column whose value was NULL, so every
		            	// nullable liq column ends up empty in the map and in the line.
		            	if(valor == null || valor.equals("null")){
		            		valor = "";
		            	}
	            	}else{
	            		// Entries that do not name a liq column are literals. "2-2;1" puts the
	            		// text "1" into field 2-2.
	            		String[] columnas = elementos[1].split(",");
	            		for(int j=0; j<columnas.length; j++){
	            			valor+=columnas[j];
	            		}
	            	}
	            	
	            	mapaValoresExcel.put(elementos[0], valor);
	            	// The line gets the trimmed value, while mapaValoresExcel keeps it untrimmed.
	            	lineaReg2.completarCadena(linea2, valor.trim(), elementos[0]);
	            }
	            
	            // The fixed-width line built above is parsed again here as a new instance, and
	            // every getter below reads from that parsed line. The first instance only serves
	            // as a builder for completarCadena.
	            lineaReg2 = new LineaRegistroTipo2(tipoRegistro, linea2.toString(), 1);
	            // Each row's values go under the current row number. pFila is a local copy, so the
	            // caller's value does not change. Example: pFila 5 and three rows give keys 5, 6
	            // and 7.
	            mapaValoresExcelReg2.put(pFila, mapaValoresExcel);
	            
	            String empleado = lineaReg2.getTipoDocumento()+lineaReg2.getNumeroDocumento();

	            // This key groups lines of the same person that have the same novelty flags and
	            // the same days. The per-employee key just above groups all lines of that person.
	            String key = lineaReg2.getTipoDocumento()+lineaReg2.getNumeroDocumento()+
	            		lineaReg2.getIng()+lineaReg2.getRet()+lineaReg2.getVsp()+
   						 lineaReg2.getVst()+lineaReg2.getSln()+lineaReg2.getIge()+lineaReg2.getLma()+
   						 lineaReg2.getVac()+lineaReg2.getVct()+lineaReg2.getIrp();
   	            
	            // dias is a String, so each count is appended as text rather than added. Negative
	            // counts become 0. Example: AFP 15, EPS 15, CCF 0, ARP 15 gives "15-15-0-15".
	            String dias = String.valueOf(lineaReg2.getDiasAfp() > 0 ? lineaReg2.getDiasAfp() : 0);
      	       dias+="-"+(lineaReg2.getDiasEps() > 0 ? lineaReg2.getDiasEps() : 0);
      	       dias+="-"+(lineaReg2.getDiasCcf() > 0 ? lineaReg2.getDiasCcf() : 0);
      	       dias+="-"+(lineaReg2.getDiasArp() > 0 ? lineaReg2.getDiasArp() : 0);
      	       key+=dias;
	            
	            lstLineas = new ArrayList<LineaRegistroTipo2>();

	            //Las lineas con menos de 30 dias en AFP y EPS se acumulan por empleado, novedades y dias
	            if(lineaReg2.getDiasAfp() < 30 && lineaReg2.getDiasEps() < 30){
	            	// Only lines with fewer than 30 days in both AFP and EPS are merged here.
	            	// sumarLineas mutates the stored object in place, and the put keeps the same
	            	// reference.
	            	if(mapaCotizantes.containsKey(key)){
	                	LineaRegistroTipo2 lrt2 = (LineaRegistroTipo2)mapaCotizantes.get(key);
	                	sumarLineas(lrt2, lineaReg2);
	                	mapaCotizantes.put(key, lrt2)	;
	                }else{
	                	mapaCotizantes.put(key, lineaReg2);
	                }
                }

                if(mapaCotizantes.containsKey(empleado)){
                	LineaRegistroTipo2 l2 = (LineaRegistroTipo2)mapaCotizantes.get(empleado);
                	sumarLineas(l2, lineaReg2);
                	// sumarLineas runs before validarLinea, so the tariffs are filled in on a line
                	// whose totals already include this row.
                	validarLinea(l2, lineaReg2);
                	mapaCotizantes.put(empleado, l2)	;
                }else{
                	// The first line of an employee is stored as a new instance built from
                	// lineaReg2.toString(). Summing into it later never changes the object stored
                	// under the novelty key above. This happens for every row, whatever the day
                	// count.
                	LineaRegistroTipo2 l = new LineaRegistroTipo2(tipoRegistro, lineaReg2.toString(), 2);
                	mapaCotizantes.put(empleado, l);
                }
                
	            //Obtener encabezado
                mapaEncabezado.put("1-9", resultado.getString("cab_num_planilla"));
                // Both 1-9 and 1-10 are overwritten on every row. With ORDER BY id, the header
                // keeps the planilla number and payment date of the last row read.
                mapaEncabezado.put("1-10", resultado.getString("cab_fecha_pago"));
                
	            pFila++;
			}	
			
			// 1-19 is the number of requested cotizantes, not the number of rows returned. An
			// empty set returns no rows and gives "0".
			mapaEncabezado.put("1-19", pCotizantes.size()+"");
			
		} catch (Exception e) {
			// Una fila que falla se imprime y pasa al llamador: no se arma el archivo con la planilla
			// paga a medias.
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally{			
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedDetalle);
		}
		
		return mapaValoresExcelReg2;
		
	}
	
	/**
	 * Adds the amounts, IBCs and day counts of lineaOrigen into lineaSuma. Example: two lines of
	 * 15 AFP days give 30. Tariffs and codes are not touched.
	 */
	private void sumarLineas(LineaRegistroTipo2 lineaSuma, LineaRegistroTipo2 lineaOrigen){
		//Sumar todos los valores de cotizacion de los campos que se excluyen por el contrario
		//estos ya vendran llenos en la linea a agregar.
		
		//AFP
		lineaSuma.setIbcAfp(lineaSuma.getIbcAfp()+lineaOrigen.getIbcAfp());
		//EPS
		lineaSuma.setIbcEps(lineaSuma.getIbcEps()+lineaOrigen.getIbcEps());
		lineaSuma.setDiasAfp(lineaSuma.getDiasAfp() + lineaOrigen.getDiasAfp());
		lineaSuma.setDiasEps(lineaSuma.getDiasEps() + lineaOrigen.getDiasEps());
		lineaSuma.setDiasArp(lineaSuma.getDiasArp() + lineaOrigen.getDiasArp());
    	lineaSuma.setDiasccf(lineaSuma.getDiasccf() + lineaOrigen.getDiasccf());
    	lineaSuma.setCotizacionObligatoriaAfp(lineaSuma.getCotizacionObligatoriaAfp()+
    			lineaOrigen.getCotizacionObligatoriaAfp());
    	lineaSuma.setCotizacionObligatoriaEps(lineaSuma.getCotizacionObligatoriaEps()+
    			lineaOrigen.getCotizacionObligatoriaEps());
    	lineaSuma.setCotizacionObligatoriaArp(lineaSuma.getCotizacionObligatoriaArp()+
    			lineaOrigen.getCotizacionObligatoriaArp());
    	
    	lineaSuma.setAporteCCF(lineaSuma.getAporteCCF() + lineaOrigen.getAporteCCF());
    	lineaSuma.setAporteSENA(lineaSuma.getAporteSENA() + lineaOrigen.getAporteSENA());
    	lineaSuma.setAporteICBF(lineaSuma.getAporteICBF() + lineaOrigen.getAporteICBF());
    	lineaSuma.setAporteESAP(lineaSuma.getAporteESAP() + lineaOrigen.getAporteESAP());
    	lineaSuma.setAporteMEN(lineaSuma.getAporteMEN() + lineaOrigen.getAporteMEN());
    	lineaSuma.setIbcArp(lineaSuma.getIbcArp() + lineaOrigen.getIbcArp());
    	lineaSuma.setIbcCcf(lineaSuma.getIbcCcf() + lineaOrigen.getIbcCcf());
    	lineaSuma.setIbcOtrosParafiscales(lineaSuma.getIbcOtrosParafiscales() + lineaOrigen.getIbcOtrosParafiscales());
	}
	
	/**
	 * Runs on the per-employee line after summing. When the accumulated ARP tariff is zero and the
	 * origin has one above zero, the tariff and work-center code are taken from the origin. For
	 * CCF, only the CCF tariff is taken from the origin in the same case.
	 */
	private void validarLinea(LineaRegistroTipo2 lineaSuma, LineaRegistroTipo2 lineaOrigen){
		//Si los valores de tarifa son 0 se intenta sobreescribir con los valores de la linea origen para solo
		//traer los totales donde si se registra tarifa (no 0)
		if((lineaSuma.getTarifaArp() == Constantes.TARIFA_CERO.doubleValue()) && (lineaOrigen.getTarifaArp() > (Constantes.TARIFA_CERO))){
			lineaSuma.setTarifaArp(lineaOrigen.getTarifaArp());
			lineaSuma.setCodigoCT(lineaOrigen.getCodigoCT());
			lineaSuma.setCotizacionObligatoriaArp(lineaSuma.getCotizacionObligatoriaArp());
		}
		
		if((lineaSuma.getTarifaCCF() == Constantes.TARIFA_CERO.doubleValue()) && (lineaOrigen.getTarifaCCF() > (Constantes.TARIFA_CERO))){
			lineaSuma.setTarifaCCF(lineaOrigen.getTarifaCCF());
			lineaSuma.setAporteCCF(lineaSuma.getAporteCCF());
			lineaSuma.setIbcOtrosParafiscales(lineaSuma.getIbcOtrosParafiscales());
			lineaSuma.setTarifaSENA(lineaSuma.getTarifaSENA());
			lineaSuma.setAporteSENA(lineaSuma.getAporteSENA());
			lineaSuma.setTarifaICBF(lineaSuma.getTarifaICBF());
			lineaSuma.setAporteICBF(lineaSuma.getAporteICBF());
			lineaSuma.setTarifaESAP(lineaSuma.getTarifaESAP());
			lineaSuma.setAporteESAP(lineaSuma.getAporteESAP());
			lineaSuma.setTarifaMEN(lineaSuma.getTarifaMEN());
			lineaSuma.setAporteMEN(lineaSuma.getAporteMEN());
		}
	}
	
	/**
	 * Always loads record type 2 of module 1. When several active rows match, the last one read
	 * wins.
	 */
	public TipoRegistro getTipoRegistro(Connection pConexion){
		
		PreparedStatement  ps = null;
		PreparedStatement  psEstructura = null;
		ResultSet rs = null;
		ResultSet rsEstructuraArchivo = null;
		String sql = "";
		TipoRegistro tr = null;
		EstructuraCampo estructuraCampo = null;
		ConcurrentHashMap<String, EstructuraCampo> mapEstructura = new ConcurrentHashMap<String, EstructuraCampo>();
		
		try {
			
			sql = 	"SELECT id, longitud, inicio,nombre, longitud_2, longitud_3, longitud_4, longitud_5"+ 
					" FROM tipo_registro WHERE activo = true and id_modulo=1 and id=?";
			ps = pConexion.prepareStatement(sql);			
			
			// The record type id is fixed to 2 for both queries in this method.
			ps.setInt(1, 2);
			
			rs=ps.executeQuery();
			
			while(rs.next()){
				
				tr = new TipoRegistro(rs.getInt("id"), rs.getInt("longitud"),
						rs.getString("inicio"), rs.getString("nombre"),
						rs.getInt("longitud_2"),rs.getInt("longitud_3"),
						rs.getInt("longitud_4"), rs.getInt("longitud_5"));
			}
			
			// The fields come in pos_inicial order, but the map keeps no order.
			sql = "SELECT id_campo, nombre, tipo_registro, pos_inicial, pos_final, tipo_campo, " +
					       "obligatorio, campoTabla " +
					"FROM estructura_archivo WHERE tipo_registro = ? ORDER BY pos_inicial";
			
			psEstructura=pConexion.prepareStatement(sql);
			psEstructura.setInt(1, 2);
			
			rsEstructuraArchivo=psEstructura.executeQuery();
			while(rsEstructuraArchivo.next()){
				estructuraCampo = new EstructuraCampo();
				estructuraCampo.setIdentificador(rsEstructuraArchivo.getString("id_campo"));
				estructuraCampo.setNombreCampo(rsEstructuraArchivo.getString("nombre"));
				estructuraCampo.setTipoRegistro(rsEstructuraArchivo.getInt("tipo_registro"));
				estructuraCampo.setPosInicial(rsEstructuraArchivo.getInt("pos_inicial"));
				estructuraCampo.setPosFinal(rsEstructuraArchivo.getInt("pos_final"));
				estructuraCampo.setTipoCampo(rsEstructuraArchivo.getString("tipo_campo"));
				estructuraCampo.setObligatorio(rsEstructuraArchivo.getBoolean("obligatorio"));
				estructuraCampo.setCampoTabla(rsEstructuraArchivo.getString("campoTabla"));
				// The fields are keyed by id_campo, so a repeated id keeps only the last
				// definition read.
				mapEstructura.put(estructuraCampo.getIdentificador(),estructuraCampo);
			}
			
			tr.setMapEstructura(mapEstructura);
			
		} catch (Exception e) {
			e.printStackTrace();
			tr = null;
		} finally{
			BaseDatos.cerrarResultSet(rs);
			BaseDatos.cerrarResultSet(rsEstructuraArchivo);
			BaseDatos.cerrarPrepare(ps);	
			BaseDatos.cerrarPrepare(psEstructura);	
		}
		
		// When no active type-2 row exists, tr stays null and this method returns null.
		return tr;
	}

}
